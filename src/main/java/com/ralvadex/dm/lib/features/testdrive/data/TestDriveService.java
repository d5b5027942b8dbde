package com.ralvadex.dm.lib.features.testdrive.data;

import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicleFull;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.services.model.CreateRequestResponse;
import com.ralvadex.dm.lib.features.testdrive.model.TestDriveRequest;

import e.a.b_2;
import e.a.t;

import java.util.List;

/**
 * Test-drive data calls; single results come back as t, deletions as b_2 with no result.
 */
public interface TestDriveService {

    t<List<Brand>> getBrands();

    t<List<CatalogVehicle>> getVehiclesByBrandId(String brandId);

    t<CatalogVehicleFull> getVehicle(String vehicleId);

    t<List<DealerShort>> getDealersByVehicleId(String id);

    t<TestDriveRequest> getTestDriveRequest(String id);

    t<CreateRequestResponse> createTestDriveRequest(TestDriveRequest registration);

    /**
     * Deletes the request and then its service history entry.
     */
    b_2 deleteTestDriveRequest(String id);

    b_2 deleteServiceHistory(String id);
}
