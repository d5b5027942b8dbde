/*
 * Contract for car catalogue and user vehicle data. CarDataSourceImpl implements it over the
 * network API, with per-key caches for brand-specific lookups.
 */
package app.guest.data;

import com.ralvadex.dm.lib.commons.model.IdItem;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CarModel;
import com.ralvadex.dm.lib.features.cars.model.EngineType;
import com.ralvadex.dm.lib.features.cars.model.UserVehicleShort;
import com.ralvadex.dm.lib.features.profile.model.TransmissionType;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Car catalogue and user-vehicle operations as reactive streams; the Completable methods signal completion
 * only.
 */
public interface CarDataSource {

    /**
     * In CarDataSourceImpl this emits true only when the full brand list has exactly one entry.
     */
    Observable<Boolean> hasSingleBrand();

    Observable<List<Brand>> getCachedBrands();

    Observable<List<UserVehicle>> getUserVehicles();

    /**
     * CarDataSourceImpl passes a null flag here and true in deleteUserVehicleWithData; the meaning
     * of the flag lies with the API.
     */
    Completable deleteUserVehicle(String vehicleId);

    Completable deleteUserVehicleWithData(String vehicleId);

    Single<CarModel> getModelById(String modelId);

    Observable<List<Brand>> getBrands(String query);

    Observable<List<CarModel>> getBrandModels(String brandId);

    Observable<List<TransmissionType>> getTransmissionTypes(String brandId);

    Observable<List<EngineType>> getEngineTypes(String brandId);

    Observable<IdItem> addUserVehicle(UserVehicleShort item);

    Completable updateUserVehicle(String vehicleId, UserVehicle vehicle);
}
