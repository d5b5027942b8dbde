/*
 * Serves car data from MainApi, unwrapping each DmList response into its result list and moving
 * network work onto the io scheduler. The full brand list lives in a ValueHolder shared by
 * getCachedBrands and hasSingleBrand. Per-query brands and per-brand models, engine types and
 * transmission types go through CachedRepository instances keyed by the string argument. User
 * vehicle reads and writes, and model lookup by id, bypass these caches.
 */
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

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CarDataSourceImpl implements CarDataSource {

    MainApi api;

    private ValueHolder<List<Brand>> allBrands;
    private CachedRepository<String, List<Brand>> brandsByQueryCache;
    /**
     * Cache keyed by brand id; the loader unwraps the DmList result and runs on Schedulers.b().
     */
    private CachedRepository<String, List<CarModel>> modelsCache = new CachedRepository<>(brandId -> api.getBrandModels(brandId).map(DmList::getResult).toObservable(), Schedulers.io());
    /**
     * Same pattern as the models cache. The lambdas read api when a key is loaded, not when the
     * field is initialised; field initialisation runs before the constructor assigns api.
     */
    private CachedRepository<String, List<EngineType>> engineTypesCache = new CachedRepository<>(brandId -> api.getEngineTypesByBrandIdRx(brandId).map(DmList::getResult).toObservable(), Schedulers.io());
    private CachedRepository<String, List<TransmissionType>> transmissionTypesCache = new CachedRepository<>(brandId -> api.getTransmissionTypesByBrandIdRx(brandId).map(DmList::getResult).toObservable(), Schedulers.io());

    public CarDataSourceImpl(MainApi mainApi) {
        api = mainApi;
        // A null query is sent for the full list. Unlike the field caches, these two loaders apply
        // subscribeOn themselves instead of passing a scheduler to the holder.
        allBrands = new ValueHolder<>(api.getBrands(null).map(DmList::getResult).toObservable().subscribeOn(Schedulers.io()));
        brandsByQueryCache = new CachedRepository<>(query -> api.getBrands(query).map(DmList::getResult).toObservable().subscribeOn(Schedulers.io()));
    }

    @Override
    public Observable<List<Brand>> getCachedBrands() {
        // Shares the ValueHolder with hasSingleBrand, so both observe the same list.
        return allBrands.observe();
    }

    @Override
    public io.reactivex.Completable deleteUserVehicle(String vehicleId) {
        // Differs from deleteUserVehicleWithData only in the second argument: null here, true
        // there.
        return api.deleteUserVehicleRx(vehicleId, null)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public io.reactivex.Completable deleteUserVehicleWithData(String vehicleId) {
        return api.deleteUserVehicleRx(vehicleId, true)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<TransmissionType>> getTransmissionTypes(String brandId) {
        return transmissionTypesCache.get(brandId);
    }

    @Override
    public Single<CarModel> getModelById(String modelId) {
        return api.getModelsById(modelId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Brand>> getBrands(String query) {
        // Each emitted list is shifted by 200 ms on RxJava's computation scheduler, while errors
        // pass through undelayed. The delay also applies to results served from the cache.
        return brandsByQueryCache.get(query).delay(200, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<List<UserVehicle>> getUserVehicles() {
        // No cache: every call builds a new request chain.
        return api.getUserVehicles().map(DmList::getResult).toObservable().subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<CarModel>> getBrandModels(String brandId) {
        return modelsCache.get(brandId);
    }

    @Override
    public Observable<IdItem> addUserVehicle(UserVehicleShort item) {
        return api.addUserVehicle(item).toObservable().subscribeOn(Schedulers.io());
    }

    @Override
    public io.reactivex.Completable updateUserVehicle(String id, UserVehicle item) {
        // Only the vehicle's short form is sent, with id naming the vehicle to update.
        return api.updateUserVehicleRx(id, item.getVehicleShort()).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<EngineType>> getEngineTypes(String brandId) {
        return engineTypesCache.get(brandId);
    }

    @Override
    public Observable<Boolean> hasSingleBrand() {
        // For example, a list of 1 brand gives true, while 0 or 3 brands give false.
        return allBrands.observe().map(brands -> brands.size() == 1);
    }
}
