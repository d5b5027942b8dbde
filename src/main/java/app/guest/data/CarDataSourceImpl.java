package app.guest.data;

import app.session.rx.ValueHolder;
import app.session.rx.CachedRepository;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.model.IdItem;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CarModel;
import com.ralvadex.dm.lib.features.cars.model.EngineType;
import com.ralvadex.dm.lib.features.cars.model.UserVehicleShort;
import com.ralvadex.dm.lib.features.profile.model.TransmissionType;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import e.a.e0.b_2;
import e.a.m_2;
import e.a.t;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Brand, model, engine and transmission lookups are cached per key; vehicle operations go to the
 * API each time.
 */
public class CarDataSourceImpl implements CarDataSource {

    MainApi api;

    private ValueHolder<List<Brand>> allBrands;
    private CachedRepository<String, List<Brand>> brandsByQueryCache;
    /**
     * Cache keyed by brand id; the loader unwraps the DmList result and runs on b_2.b().
     */
    private CachedRepository<String, List<CarModel>> modelsCache = new CachedRepository<>(brandId -> api.getBrandModels(brandId).g(DmList::getResult), b_2.b());
    private CachedRepository<String, List<EngineType>> engineTypesCache = new CachedRepository<>(brandId -> api.getEngineTypesByBrandIdRx(brandId).g(DmList::getResult), b_2.b());
    private CachedRepository<String, List<TransmissionType>> transmissionTypesCache = new CachedRepository<>(brandId -> api.getTransmissionTypesByBrandIdRx(brandId).g(DmList::getResult), b_2.b());

    public CarDataSourceImpl(MainApi mainApi) {
        api = mainApi;
        // The full brand list is requested with a null query and held for every observer of
        // getCachedBrands and hasSingleBrand.
        allBrands = new ValueHolder<>(api.getBrands(null).g(DmList::getResult).b(b_2.b()));
        brandsByQueryCache = new CachedRepository<>(query -> api.getBrands(query).g(DmList::getResult).b(b_2.b()));
    }

    @Override
    public m_2<List<Brand>> getCachedBrands() {
        return allBrands.observe();
    }

    @Override
    public e.a.b_2 deleteUserVehicle(String vehicleId) {
        // A null flag here versus true in deleteUserVehicleWithData selects whether related data
        // is removed.
        return api.deleteUserVehicleRx(vehicleId, null)
                .b(b_2.b());
    }

    @Override
    public e.a.b_2 deleteUserVehicleWithData(String vehicleId) {
        return api.deleteUserVehicleRx(vehicleId, true)
                .b(b_2.b());
    }

    @Override
    public m_2<List<TransmissionType>> getTransmissionTypes(String brandId) {
        return transmissionTypesCache.get(brandId);
    }

    @Override
    public t<CarModel> getModelById(String modelId) {
        return api.getModelsById(modelId).b(b_2.b());
    }

    @Override
    public m_2<List<Brand>> getBrands(String query) {
        // The 200 ms call on the cached result spaces out emissions from rapid query changes.
        return brandsByQueryCache.get(query).b(200, TimeUnit.MILLISECONDS);
    }

    @Override
    public m_2<List<UserVehicle>> getUserVehicles() {
        return api.getUserVehicles().g(DmList::getResult).b(b_2.b());
    }

    @Override
    public m_2<List<CarModel>> getBrandModels(String brandId) {
        return modelsCache.get(brandId);
    }

    @Override
    public m_2<IdItem> addUserVehicle(UserVehicleShort item) {
        return api.addUserVehicle(item).b(b_2.b());
    }

    @Override
    public e.a.b_2 updateUserVehicle(String id, UserVehicle item) {
        return api.updateUserVehicleRx(id, item.getVehicleShort()).b(b_2.b());
    }

    @Override
    public m_2<List<EngineType>> getEngineTypes(String brandId) {
        return engineTypesCache.get(brandId);
    }

    @Override
    public m_2<Boolean> hasSingleBrand() {
        // True only when exactly one brand exists; an empty list gives false.
        return allBrands.observe().g(brands -> brands.size() == 1);
    }
}
