package app.guest.data;

import com.ralvadex.dm.lib.commons.model.IdItem;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CarModel;
import com.ralvadex.dm.lib.features.cars.model.EngineType;
import com.ralvadex.dm.lib.features.cars.model.UserVehicleShort;
import com.ralvadex.dm.lib.features.profile.model.TransmissionType;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import e.a.b_2;
import e.a.m_2;
import e.a.t;

import java.util.List;

/**
 * Car catalogue and user-vehicle operations as reactive streams; the b_2 methods signal completion
 * only.
 */
public interface CarDataSource {

    m_2<Boolean> hasSingleBrand();

    m_2<List<Brand>> getCachedBrands();

    m_2<List<UserVehicle>> getUserVehicles();

    b_2 deleteUserVehicle(String vehicleId);

    /**
     * Differs from deleteUserVehicle only in the flag sent to the API.
     */
    b_2 deleteUserVehicleWithData(String vehicleId);

    t<CarModel> getModelById(String modelId);

    m_2<List<Brand>> getBrands(String query);

    m_2<List<CarModel>> getBrandModels(String brandId);

    m_2<List<TransmissionType>> getTransmissionTypes(String brandId);

    m_2<List<EngineType>> getEngineTypes(String brandId);

    m_2<IdItem> addUserVehicle(UserVehicleShort item);

    b_2 updateUserVehicle(String vehicleId, UserVehicle vehicle);
}
