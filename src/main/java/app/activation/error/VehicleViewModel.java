/*
 * Holds the vehicle being viewed or edited in two observable holders: the stored original and a
 * deep-copied working version that screens modify. setSelectedVehicle fills both. saveChanges
 * sends the working copy to the user store, waits for the store's vehicle-list source to complete,
 * and then copies the working vehicle back into the original. Catalog lookups pass straight
 * through to CarDataSource, and the user list for each vehicle is cached as a holder keyed by
 * vehicle id. One instance is shared through the Toothpick root scope.
 */
package app.activation.error;

import app.core.MainApplication;
import app.core.PushNotificationBase;
import app.session.rx.ValueHolder;
import app.guest.data.CarDataSource;
import app.services.presenter.ServicesPresenter;
import serverconfig.sync.ServerConfigSource;

import com.ralvadex.dm.lib.commons.fileattach.model.AttachedPhoto;
import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CarModel;
import com.ralvadex.dm.lib.features.cars.model.EngineType;
import com.ralvadex.dm.lib.features.cars.model.PhoneRequest;
import com.ralvadex.dm.lib.features.cars.model.VehiclesUser;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.TransmissionType;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Singleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Singleton
public class VehicleViewModel extends PushNotificationBase {
    /**
     * Starts at UserVehicle.NULL, so readers get a placeholder object instead of null before any
     * selection.
     */
    private final ValueHolder<UserVehicle> originalVehicle = new ValueHolder<>(UserVehicle.NULL);
    /**
     * Has no initial value, so call setSelectedVehicle or reset before reading it.
     */
    private final ValueHolder<UserVehicle> workingVehicle = new ValueHolder<>();
    private boolean loading = false;

    /**
     * An entry is created on the first request for an id and is never removed, so that holder is
     * reused for the life of this instance.
     */
    private Map<String, ValueHolder<List<VehiclesUser>>> vehiclesUsersCache = new HashMap<>();

    private MainApi carApi;
    private CarDataSource catalog;
    private UserStore userStore;

    public VehicleViewModel(MainApi carApi, CarDataSource catalog, UserStore userStore, ServicesPresenter servicesPresenter, ServerConfigSource serverConfigSource) {
        this.carApi = carApi;
        this.catalog = catalog;
        this.userStore = userStore;
    }

    /**
     * The factory targets the root scope and reports a scope annotation, so repeated calls return
     * the same object.
     */
    public static synchronized VehicleViewModel getInstance() {
        return toothpick.Toothpick.openScope(MainApplication.getApp()).getInstance(VehicleViewModel.class);
    }

    /**
     * Changes the working copy in place, then resend republishes that same object so observers
     * redraw. The original is unchanged until saveChanges.
     */
    public void updateThumbnail(AttachedPhoto file) {
        getWorkingVehicle().setThumbnail(file.getImage());
        getWorkingVehicleLive().resend();
    }

    /**
     * Both holders become UserVehicle.NULL, the working one as a deep copy, and the loading flag
     * is cleared.
     */
    public void reset() {
        setSelectedVehicle(UserVehicle.NULL);
        loading = false;
    }

    public UserVehicle getOriginalVehicle() {
        return originalVehicle.value;
    }

    public ValueHolder<UserVehicle> getOriginalVehicleLive() {
        return originalVehicle;
    }

    public UserVehicle getWorkingVehicle() {
        return workingVehicle.getValue();
    }

    public ValueHolder<UserVehicle> getWorkingVehicleLive() {
        return workingVehicle;
    }

    public boolean isLoading() {
        return loading;
    }

    public Completable saveChanges() {
        // The vehicle sent to the store is captured when saveChanges is called, but doOnComplete
        // reads workingVehicle again when the chain completes.
        UserVehicle vehicle = workingVehicle.value;
        return UserStore.getInstance()
                .updateVehicle(vehicle)
                .andThen((io.reactivex.CompletableSource) observer -> {
                    // This step completes only when the store's vehicle-list source completes. Its
                    // elements are ignored, and its errors reach the caller.
                    userStore.getVehiclesHolder().sourceObservable().ignoreElements().subscribe(observer);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> originalVehicle.setValue(workingVehicle.value.getDeepCopy()));
    }

    public Observable<List<CarModel>> getCarModels(String brandId) {
        return catalog.getBrandModels(brandId);
    }

    public Observable<List<TransmissionType>> getTransmissionTypes(String modelId) {
        return catalog.getTransmissionTypes(modelId);
    }

    /**
     * Creates a holder lazily from the API request mapped to its result list. For example, two
     * calls with the same id create only one holder.
     */
    public ValueHolder<List<VehiclesUser>> getVehiclesUsersLive(String vehicleId) {
        if (!vehiclesUsersCache.containsKey(vehicleId))
            vehiclesUsersCache.put(vehicleId, new ValueHolder<>(carApi.getVehiclesUsers(vehicleId).map(DmList::getResult).toObservable()));
        return vehiclesUsersCache.get(vehicleId);
    }

    /**
     * The working value is a deep copy, so edits never reach the original until saveChanges copies
     * back. The vehicle must be non-null.
     */
    public void setSelectedVehicle(UserVehicle vehicle) {
        originalVehicle.setValue(vehicle);
        workingVehicle.setValue(vehicle.getDeepCopy());
    }

    public Observable<List<EngineType>> getEngineTypes(String modelId) {
        return catalog.getEngineTypes(modelId);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public Observable<List<Brand>> getBrands(String name) {
        return catalog.getBrands(name);
    }

    /**
     * Adds the working vehicle through the store. The original holder is not updated here.
     */
    public io.reactivex.Single<UserVehicle> loadVehicle() {
        return userStore.addVehicle(workingVehicle.getValue());
    }

    /**
     * Both subscription and observation use the io scheduler, so completion runs off the main
     * thread. Callers must switch threads before touching views.
     */
    public Completable addVehicleUser(String vehicleId, PhoneRequest phone) {
        return carApi.addVehiclesUser(vehicleId, phone)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnComplete(() -> {
                    List<VehiclesUser> list = getVehiclesUsersLive(vehicleId).sourceObservable().blockingFirst();
                }
                );
    }

    /**
     * Uses the same scheduling as addVehicleUser.
     */
    public Completable removeVehicleUser(String vehicleId, String userId) {
        return carApi.removeVehiclesUser(vehicleId, userId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnComplete(() -> {
                    List<VehiclesUser> list = getVehiclesUsersLive(vehicleId).sourceObservable().blockingFirst();
                }
                );
    }
}
