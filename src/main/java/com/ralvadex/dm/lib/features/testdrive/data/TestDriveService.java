/*
 * Declares the reactive calls the test-drive flow uses to browse brands, vehicles and dealers and
 * to read, create and delete test-drive requests. Lookups and creation return a Single, and the
 * two deletions return a Completable.
 */
package com.ralvadex.dm.lib.features.testdrive.data;

import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicleFull;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.services.model.CreateRequestResponse;
import com.ralvadex.dm.lib.features.testdrive.model.TestDriveRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Test-drive data calls; single results come back as t, deletions as Completable with no result.
 */
public interface TestDriveService {

    Single<List<Brand>> getBrands();

    Single<List<CatalogVehicle>> getVehiclesByBrandId(String brandId);

    Single<CatalogVehicleFull> getVehicle(String vehicleId);

    /**
     * The id names a vehicle, and the result lists the dealers whose ids the backend links to that
     * vehicle.
     */
    Single<List<DealerShort>> getDealersByVehicleId(String id);

    Single<TestDriveRequest> getTestDriveRequest(String id);

    Single<CreateRequestResponse> createTestDriveRequest(TestDriveRequest registration);

    Completable deleteTestDriveRequest(String id);

    /**
     * Takes the id of a test-drive request and removes its service-history entry, not the request
     * itself.
     */
    Completable deleteServiceHistory(String id);
}
