/*
 * Holds the editable state of one vehicle form and writes it back on save. Each field is a
 * SettableValue of a Tagged pair: the value is the current input and the flag says whether the
 * field may still change. The constructor seeds both parts from the vehicle and from whether it is
 * a device car. Brand and model picks are staged in selectedBrand and selectedModel and committed
 * together with the year in setYear. save() copies the fields into the shared UserVehicle, then
 * chains the repository update, the selected-vehicle update and a wait on the user's vehicle list.
 */
package app.vehicle.form;

import android.text.TextUtils;

import app.core2.SettableValue;
import app.core2.Tagged;
import app.core2.ValueObservable;
import app.activation.error.VehicleViewModel;
import app.guest.data.CarDataSource;
import app.cars.viewmodel.AddCarViewModel;

import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.config.CarProfileFeatureToggle;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CarModel;
import com.ralvadex.dm.lib.features.cars.model.EngineType;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.TransmissionType;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import org.threeten.bp.Year;

public class VehicleFormViewModel {

    private final CarDataSource vehicleRepository;
    private final VehicleViewModel vehicleService;

    private final UserVehicle vehicle;
    private final UserStore userStore;

    /**
     * updateState checks the flag in each pair. The VIN, brand, model and year states are also
     * combined in isFormValid.
     */
    private final SettableValue<Tagged<ImageInfo>> thumbnail;
    private final SettableValue<Tagged<String>> vinState;
    private final SettableValue<Tagged<Brand>> brandState;
    private final SettableValue<Tagged<CarModel>> modelState;
    private final SettableValue<Tagged<Integer>> yearState;
    private final SettableValue<Tagged<Integer>> mileageState;
    private final SettableValue<Tagged<EngineType>> engineTypeState;
    private final SettableValue<Tagged<TransmissionType>> transmissionTypeState;
    private final SettableValue<Tagged<String>> registrationNumberState;
    private final SettableValue<Tagged<String>> plateNumberState;

    /**
     * Staging slots for the brand and model picked in the selectors. They stay outside brandState
     * and modelState until setYear commits them, and setYear clears them afterwards.
     */
    private Brand selectedBrand;
    private CarModel selectedModel;

    public VehicleFormViewModel(CarDataSource vehicleRepository,
                                UserVehicle vehicle,
                                VehicleViewModel vehicleService,
                                AppConfig appConfig,
                                UserStore userStore) {
        this.vehicleRepository = vehicleRepository;
        this.vehicleService = vehicleService;
        this.vehicle = vehicle;
        this.userStore = userStore;

        CarProfileFeatureToggle vehicleFeatureToggle = appConfig.getVehicleFeatureToggle().getCarProfileFeatureToggle();
        // A vehicle with a device number counts as a device car. Its VIN, brand, model and year
        // are locked, and its mileage stays editable only if the vehicle allows it; for example, a
        // device number with isMileageEditable false gives mileageEditable false.
        boolean deviceCar = vehicle.getDeviceNumber() != null;
        boolean mileageEditable = !deviceCar || vehicle.isMileageEditable();

        // Thumbnail, engine type, transmission type and plate number start editable for every
        // vehicle.
        thumbnail = new SettableValue<>(new Tagged<>(vehicle.getImage(), true));
        vinState = new SettableValue<>(new Tagged<>(vehicle.getVin(), !deviceCar));
        // The brand comes from the model, so a vehicle with no model starts with a null brand that
        // carries the same editable flag.
        if (vehicle.getModel() != null) {
            brandState = new SettableValue<>(new Tagged<>(vehicle.getModel().getBrand(), !deviceCar));
        } else {
            brandState = new SettableValue<>(new Tagged<>(null, !deviceCar));
        }
        modelState = new SettableValue<>(new Tagged<>(vehicle.getModel(), !deviceCar));
        yearState = new SettableValue<>(new Tagged<>(vehicle.getYear(), !deviceCar));
        mileageState = new SettableValue<>(new Tagged<>(vehicle.getMileage(), mileageEditable));
        engineTypeState = new SettableValue<>(new Tagged<>(vehicle.getEngineType(), true));
        transmissionTypeState = new SettableValue<>(new Tagged<>(vehicle.getTransmissionType(), true));
        // The registration number is editable only when the car profile toggle shows it.
        registrationNumberState = new SettableValue<>(new Tagged<>(vehicle.getRegistrationNumber(), vehicleFeatureToggle.isShowRegNumber()));
        plateNumberState = new SettableValue<>(new Tagged<>(vehicle.getPlateNumber(), true));
    }

    public Single<List<Brand>> getBrands() {
        // Only the first emission of the cached brand stream is taken; if the stream ends without
        // emitting, the Single fails instead of completing.
        return vehicleRepository.getCachedBrands().firstOrError();
    }

    public ValueObservable<Tagged<EngineType>> getEngineTypeState() {
        return engineTypeState;
    }

    public Single<List<EngineType>> loadEngineTypes() {
        // Uses the committed brand, not a staged one, so engine types follow the brand shown in
        // the form.
        Brand brand = brandState.getValue().value;
        return vehicleRepository.getEngineTypes(brand.getId()).firstOrError();
    }

    public ValueObservable<Tagged<ImageInfo>> getThumbnailState() {
        return thumbnail;
    }

    public ValueObservable<Tagged<Integer>> getMileageState() {
        return mileageState;
    }

    public ValueObservable<Tagged<CarModel>> getModelState() {
        return modelState;
    }

    public Single<List<CarModel>> loadModels() {
        // A staged brand wins over the committed one, so models can be loaded for a brand picked
        // moments ago, before setYear commits it.
        Brand brand = selectedBrand != null ? selectedBrand : brandState.getValue().value;
        return vehicleRepository.getBrandModels(brand.getId()).firstOrError();
    }

    public ValueObservable<Tagged<String>> getPlateNumberState() {
        return plateNumberState;
    }

    public ValueObservable<Tagged<String>> getRegistrationNumberState() {
        return registrationNumberState;
    }

    public ValueObservable<Tagged<TransmissionType>> getTransmissionTypeState() {
        return transmissionTypeState;
    }

    public Single<List<TransmissionType>> loadTransmissionTypes() {
        // Like engine types, transmission types are loaded for the committed brand only.
        Brand brand = brandState.getValue().value;
        return vehicleRepository.getTransmissionTypes(brand.getId()).firstOrError();
    }

    public ValueObservable<Tagged<String>> getVinState() {
        return vinState;
    }

    public ValueObservable<Tagged<Integer>> getYearState() {
        return yearState;
    }

    public Single<List<Integer>> loadYears() {

        // Same staging rule as loadModels: a freshly picked model takes priority. The model is
        // captured now, while the year range is built only when the Single is subscribed.
        CarModel model = selectedModel != null ? selectedModel : modelState.getValue().value;

        return Single.fromCallable(() -> {
            int fromYear = model.getFromYear();
            int toYear = model.getToYear();

            // Unknown bounds fall back to 1970 and next year
            if (fromYear == 0) fromYear = 1970;
            if (toYear == 0) toYear = Year.now().getValue() + 1;

            // The list holds toYear - fromYear + 1 years, both ends included; for example, 2015 to
            // 2017 gives [2015, 2016, 2017].
            List<Integer> years = new ArrayList<>(toYear - fromYear + 1);
            for (int year = fromYear; year <= toYear; year++) {
                years.add(year);
            }

            return years;
        });
    }

    public Observable<Boolean> isFormValid() {
        // Emits each time the VIN, brand, model or year changes, once all four have emitted. The
        // form is valid when the VIN is empty or passes AddCarViewModel.isValidVin, and brand,
        // model and year are all non-null. Editable flags play no part in this check.
        return Observable.combineLatest(
                vinState, brandState, modelState, yearState,
                (vin, brand, model, year) -> (TextUtils.isEmpty(vin.value) || AddCarViewModel.isValidVin(vin.value))
                        && brand.value != null
                        && model.value != null
                        && year.value != null
        );
    }

    public Completable save() {
        // Every field, editable or not, is copied into the shared vehicle object before anything
        // is sent, so that instance is changed even if the update later fails.
        vehicle.setThumbnail(thumbnail.getValue().value);
        vehicle.setVin(vinState.getValue().value);
        vehicle.setModel(modelState.getValue().value);
        vehicle.setYear(yearState.getValue().value);
        vehicle.setMileage(mileageState.getValue().value != null ? mileageState.getValue().value : null);
        vehicle.setEngineType(engineTypeState.getValue().value);
        vehicle.setTransmissionType(transmissionTypeState.getValue().value);
        vehicle.setPlateNumber(plateNumberState.getValue().value);
        vehicle.setRegistrationNumber(registrationNumberState.getValue().value);

        String vehicleId = vehicle.getId();

        // The steps run in sequence: update the vehicle in the repository, mark it as the selected
        // vehicle, then complete when the user's vehicles source observable completes. An error at
        // any step ends the chain there.
        return vehicleRepository
                .updateUserVehicle(vehicleId, vehicle)
                .andThen(Completable.fromAction(() -> {
                    Timber.d("userVehiclesStore updateUserVehicle andThen " + vehicle.getId());
                    vehicleService.setSelectedVehicle(vehicle);
                }))
                .andThen(Completable.fromObservable(userStore.getVehiclesHolder().sourceObservable()));
    }

    public ValueObservable<Tagged<Brand>> getBrandState() {
        return brandState;
    }

    public void setVin(String s) {
        // This goes through updateState, so it has no effect while the VIN is locked on a device
        // car.
        updateState(vinState, s);
    }

    public void setThumbnail(ImageInfo image) {
        // The thumbnail bypasses updateState. It is always replaced, even by an equal image, and
        // stays editable.
        thumbnail.setValue(new Tagged<>(image, true));
    }

    public void setSelectedBrand(Brand brand) {
        // This only stages the brand; brandState changes when setYear runs.
        selectedBrand = brand;
    }

    public void setSelectedModel(CarModel model) {
        selectedModel = model;
    }

    public void setMileage(Integer mileage) {
        // Accepts null, which clears the mileage, or 0 to 999999 inclusive. Anything else, for
        // example -1 or 1000000, is dropped without notice.
        if (mileage == null || mileage >= 0 && mileage <= 999999) {
            updateState(mileageState, mileage);
        }
    }

    public void setYear(Integer year) {
        // Committing a staged brand also clears the engine and transmission types, which are
        // loaded per brand. Each step still respects the editable flags.
        if (selectedBrand != null) {
            updateState(brandState, selectedBrand);
            updateState(engineTypeState, null);
            updateState(transmissionTypeState, null);
        }

        if (selectedModel != null) {
            updateState(modelState, selectedModel);
        }

        // The year is committed last, and then both staging slots are cleared so the next pick
        // starts fresh. On a device car, updateState refuses all three values, so brand, model and
        // year stay as they were.
        updateState(yearState, year);

        selectedBrand = null;
        selectedModel = null;
    }

    public void setEngineType(EngineType engineType) {
        updateState(engineTypeState, engineType);
    }

    public void setTransmissionType(TransmissionType transmissionType) {
        updateState(transmissionTypeState, transmissionType);
    }

    public void setPlateNumber(String plate) {
        updateState(plateNumberState, plate);
    }

    // Only states flagged as editable accept a new value
    private <T> void updateState(SettableValue<Tagged<T>> state, T value) {
        Tagged<T> currentState = state.getValue();
        if (!currentState.flag) {
            return;
        }

        T currentValue = currentState.value;
        // Equal non-null values are skipped, so observers see no repeat. Null is always set again,
        // so clearing an already empty editable field still emits.
        if (value == null || !value.equals(currentValue)) {
            state.setValue(new Tagged<>(value, true));
        }
    }

    public void setRegistrationNumber(String number) {
        // This goes through updateState, so it is ignored when the toggle hides the registration
        // number.
        updateState(registrationNumberState, number);
    }
}
