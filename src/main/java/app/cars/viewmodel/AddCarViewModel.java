/*
 * Holds the state of one vehicle form as a view model. vehicleSubject carries the UserVehicle
 * being edited, and observable flags decide which pickers the user may open. Each entry method
 * resets the mode and passes a form to showVehicle, which derives the flags and the summary from
 * it. Picker callbacks write straight into the current form and refresh the summary, while
 * PublishSubjects tell the hosting activity which sub-screen to open or close. refresh adds the
 * car and saveChanges updates it through UserStore; onVehicleSaved then either moves on to device
 * activation or closes the activity with the car as its result.
 */
package app.cars.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.analytics.AnalyticsTracker;
import app.attach.viewmodel.AttachViewModel;
import app.booking.select.BrandListBase;
import app.cars.adapters.EngineTypeAdapter;
import app.cars.adapters.IntegerAdapter;
import app.cars.adapters.TransmissionTypeAdapter;
import app.core.MainApplication;
import app.ui.dialog.ItemPickerDialog;
import app.core2.MeasurementConverter;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;
import app.resources.ResourceIds;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.fileattach.model.EventAttachFile;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.cars.activities.ActivateDeviceActivity;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CarModel;
import com.ralvadex.dm.lib.features.cars.model.EngineType;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.TransmissionType;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.models.DevicePreliminaryFull;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

/**
 * The car form shared by the add-car flow and the car profile edit: brand, model, year, dealer,
 * mileage, plate and registration numbers, engine, gearbox and photo of one vehicle. The add-car
 * activity shows its sub-screens (brand list, model list, mileage, dealer list) as the visibility
 * streams say. Submitting adds the vehicle; when it came with a telematics device, the device
 * activation screen follows.
 */
public class AddCarViewModel extends BaseViewModel {

    /**
     * Told when a save ends.
     */
    public interface Listener {
        /**
         * Called only after a successful add, never after an edit (onVehicleSaved checks
         * editMode), and not when the device activation path is taken.
         */
        void onSuccess();

        /**
         * refresh calls this when adding the car fails.
         */
        void onError();
    }

    /**
     * Seventeen characters, digits or letters except I, O and Q, in either case; the anchors
     * require the whole string to match.
     */
    private static final String VIN_PATTERN = "^[0-9a-hj-npr-zA-HJ-NPR-Z]{17}$";
    /**
     * Lower bound of the year picker when the model gives no start year.
     */
    private static final int FIRST_YEAR = 1970;
    /**
     * With seven digits the largest mileage is 9,999,999, well inside Integer, so Integer.valueOf
     * in onMileageSave cannot overflow.
     */
    private static final int MAX_MILEAGE_DIGITS = 7;

    // Set by DealerSelectionPresenterMembersInjector after construction.
    AnalyticsTracker analytics;
    /**
     * Null until injected; formatMileage then falls back to the bare number.
     */
    UiMessenger uiMessenger;
    MeasurementConverter measurementConverter;

    private final ScreenPresenter router;
    private final DealerService2 dealerService;
    private final AttachViewModel attachViewModel;
    private final CarDataSource carDataSource;
    private final NscIdProvider nscIdProvider;

    // Form state shown by the bindings.
    public final ObservableField<VehicleSummary> vehicle = new ObservableField<>();
    /**
     * The formatted mileage, or null while the form has none.
     */
    public final ObservableField<String> profileText = new ObservableField<>();
    public final ObservableField<String> plateText = new ObservableField<>("");
    public final ObservableInt selectionIndex = new ObservableInt(0);
    /**
     * Editing gates: brandState says whether the car data may be edited at all, modelState needs a
     * brand, yearState needs a model and dealerState needs a brand. showVehicle and the select
     * methods set them, and onBrand, onModel, onDealer and onRelease check them.
     */
    private final ObservableBoolean brandState = new ObservableBoolean(true);
    private final ObservableBoolean modelState = new ObservableBoolean(false);
    private final ObservableBoolean yearState = new ObservableBoolean(false);
    private final ObservableBoolean dealerState = new ObservableBoolean(false);
    private final ObservableBoolean dealerVisibility = new ObservableBoolean(true);
    private final ObservableBoolean profileVisibility = new ObservableBoolean(true);

    // Sub-screens of the add-car activity: true shows one, false goes back from it.
    private final PublishSubject<Boolean> carAttrVisibility = PublishSubject.create();
    private final PublishSubject<Boolean> carModelListVisibility = PublishSubject.create();
    private final PublishSubject<Boolean> addMileageVisibility = PublishSubject.create();
    private final PublishSubject<Boolean> extraFragmentVisibility = PublishSubject.create();
    private final PublishSubject<Boolean> addCarVisibility = PublishSubject.create();

    /**
     * Starts false and turns true while an add or update runs; onVehicleSaved or the error handler
     * sets it back. loadingVisible and loadingState expose this same subject.
     */
    final BehaviorSubject<Boolean> loading = BehaviorSubject.createDefault(false);
    public final Observable<Boolean> loadingVisible = loading;
    public final BehaviorSubject<String> carImage = BehaviorSubject.createDefault("");
    /**
     * True from openImagePicker until the next attach event of any kind.
     */
    public final BehaviorSubject<Boolean> progressSubject = BehaviorSubject.createDefault(false);
    public final BehaviorSubject<String> imageUrlSubject = BehaviorSubject.createDefault("");

    /**
     * Starts with an empty UserVehicle, so getVehicleValue is never null; every entry method
     * replaces it with its own form.
     */
    private final BehaviorSubject<UserVehicle> vehicleSubject = BehaviorSubject.createDefault(new UserVehicle());
    /**
     * Has no initial value, so getValue stays null until a brand is known, which keeps modelState
     * and dealerState off in showVehicle.
     */
    private final BehaviorSubject<Brand> selectedBrand = BehaviorSubject.create();
    private DealerShort selectedDealer;
    /**
     * Non-null only after setPreliminaryInfo; its device number decides whether an add goes on to
     * device activation.
     */
    private DevicePreliminaryFull preliminaryInfo;
    private boolean addAndChoose;
    private boolean addCarOnly;
    /**
     * Only setVehicle sets this. It stops selectVehicle, the activation path and the listener's
     * onSuccess in onVehicleSaved.
     */
    private boolean editMode;
    private Listener listener;

    public AddCarViewModel(BaseActivity activity, ScreenPresenter router, DealerService2 dealerService,
                           AttachViewModel attachViewModel, CarDataSource carDataSource, NscIdProvider nscIdProvider) {
        super(activity);
        this.router = router;
        this.dealerService = dealerService;
        this.attachViewModel = attachViewModel;
        this.carDataSource = carDataSource;
        this.nscIdProvider = nscIdProvider;

        // A photo uploaded through the image selector becomes the car's thumbnail.
        registerDisposable(attachViewModel.getEvents().subscribe(event -> {
            // Any attach event ends the upload progress, failures included. Only a successful load
            // with an image changes the thumbnail and both URL streams, and a missing URL becomes
            // "".
            if (event.getEvent() == EventAttachFile.SUCCESS_LOAD_FILES && event.getFile() != null
                    && event.getFile().getImage() != null) {
                getVehicleValue().setThumbnail(event.getFile().getImage());
                String url = event.getFile().getImage().getUrl();
                carImage.onNext(url != null ? url : "");
                imageUrlSubject.onNext(url != null ? url : "");
            }
            progressSubject.onNext(false);
        }, Timber::d));
    }

    // ---------------------------------------------------------------------------------------------
    // STARTING THE FORM
    // ---------------------------------------------------------------------------------------------

    public void startNewCar() {
        preliminaryInfo = null;
        editMode = false;
        // Empty form with editing allowed; clearing preliminaryInfo keeps a later add from
        // starting a device activation.
        showVehicle(new UserVehicle(), true);
    }

    /**
     * The form starts from a copy of the given car, so nothing changes until it is saved.
     */
    public void setCar(UserVehicle car) {
        preliminaryInfo = null;
        editMode = false;
        showVehicle(car.getDeepCopy(), true);
    }

    /**
     * The car of a telematics device: brand, model, year and VIN come from the device, and stay
     * fixed unless the device allows editing them.
     */
    public void setPreliminaryInfo(DevicePreliminaryFull preliminary, UserVehicle car) {
        preliminaryInfo = preliminary;
        editMode = false;
        // Device values override the car's own; a null device field leaves the car's value as it
        // is.
        UserVehicle form = car != null ? car.getDeepCopy() : new UserVehicle();
        if (preliminary.getVin() != null) {
            form.setVin(preliminary.getVin());
        }
        if (preliminary.getYear() != null) {
            form.setYear(preliminary.getYear());
        }
        if (preliminary.getBrand() != null) {
            // Brand and model are rebuilt from the device's ids and names. Without a model, the
            // brand is published directly, since showVehicle only finds a brand through the model.
            Brand brand = new Brand(preliminary.getBrand().getId(), preliminary.getBrand().getName());
            CarModel model = preliminary.getModel() != null
                    ? new CarModel(preliminary.getModel().getId(), preliminary.getModel().getName(), brand)
                    : null;
            form.setModel(model);
            if (model == null) {
                selectedBrand.onNext(brand);
            }
        }
        // A device number later triggers the activation status check in onVehicleSaved; the
        // mileage's editability also comes from the device.
        form.setDeviceNumber(preliminary.getDeviceNumber());
        form.setMileageEditable(preliminary.isMileageEditable());
        // isVehicleDataEditable becomes brandState, and so decides whether the brand, model and
        // year pickers open at all.
        showVehicle(form, preliminary.isVehicleDataEditable());

        // The dealer is fetched by id and applied when it arrives; a failure is only logged and
        // leaves no dealer selected.
        if (preliminary.getDealer() != null && preliminary.getDealer().getId() != null) {
            registerDisposable(dealerService.getDealerShort(preliminary.getDealer().getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::applyDealer, Timber::d));
        }
    }

    /**
     * Edits the profile of an existing car; saving updates it on the server.
     */
    public void setVehicle(UserVehicle car) {
        preliminaryInfo = null;
        editMode = true;
        showVehicle(car.getDeepCopy(), true);
        // The photo URL comes from the original car, or "" when it has none.
        String url = car.getThumbnail() != null ? car.getThumbnail().getUrl() : null;
        imageUrlSubject.onNext(url != null ? url : "");
        carImage.onNext(url != null ? url : "");
    }

    public void setVin(String vin) {
        getVehicleValue().setVin(vin);
        // Rerunning showVehicle with the current brandState keeps the editability, copies the new
        // VIN to plateText and moves the cursor to its end.
        showVehicle(getVehicleValue(), brandState.get());
    }

    public void setAddAndChoose(boolean addAndChoose) {
        this.addAndChoose = addAndChoose;
    }

    /**
     * In add-only mode the activity does not add the form itself, so it is shown from here.
     */
    public void setAddCarOnly(boolean addCarOnly) {
        this.addCarOnly = addCarOnly;
        if (addCarOnly) {
            addCarVisibility.onNext(true);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void showVehicle(UserVehicle form, boolean dataEditable) {
        if (form.getModel() != null && form.getModel().getBrand() != null) {
            selectedBrand.onNext(form.getModel().getBrand());
        }
        vehicleSubject.onNext(form);
        brandState.set(dataEditable);
        // E.g. a new car with no brand gets brandState true and modelState, yearState and
        // dealerState false. A device car with a model but isVehicleDataEditable false gets only
        // dealerState true.
        modelState.set(dataEditable && selectedBrand.getValue() != null);
        yearState.set(dataEditable && form.getModel() != null);
        dealerState.set(selectedBrand.getValue() != null);
        // The mileage entry is offered only for a car without an id or one whose mileage is
        // editable.
        profileVisibility.set(form.isMileageEditable() || form.getId() == null);
        // plateText shows the VIN, which the plate watcher writes back, and selectionIndex puts
        // the cursor after its last character.
        plateText.set(form.getVin() != null ? form.getVin() : "");
        selectionIndex.set(plateText.get().length());
        refreshSummary();
    }

    private void refreshSummary() {
        UserVehicle form = getVehicleValue();
        // A new summary object every time, because ObservableField.set only notifies when it is
        // given a different object.
        VehicleSummary summary = new VehicleSummary(form, true);
        if (form.getModel() != null) {
            attachImageUrl(summary, form.getModel());
        }
        vehicle.set(summary);
        profileText.set(form.getMileage() != null ? formatMileage(form.getMileage()) : null);
        // notifyChange is needed for values read through plain getters, such as brandName or
        // getEngineType, which have no observable of their own.
        notifyChange();
    }

    /**
     * The model's picture stands for the car until the car has a photo of its own.
     */
    static void attachImageUrl(VehicleSummary summary, CarModel model) {
        // Only fills an empty URL, so an image URL the summary already has is kept.
        if (summary.getImageUrl() == null && model.getImage() != null) {
            summary.setImageUrl(model.getImage().getUrl());
        }
    }

    // ---------------------------------------------------------------------------------------------
    // FORM VALUES
    // ---------------------------------------------------------------------------------------------

    public BehaviorSubject<UserVehicle> getVehicle() {
        return vehicleSubject;
    }

    private UserVehicle getVehicleValue() {
        return vehicleSubject.getValue();
    }

    public BehaviorSubject<Brand> getSelectedBrand() {
        return selectedBrand;
    }

    public ObservableBoolean brandState() {
        return brandState;
    }

    public ObservableBoolean modelState() {
        return modelState;
    }

    public ObservableBoolean yearState() {
        return yearState;
    }

    public ObservableBoolean dealerState() {
        return dealerState;
    }

    public ObservableBoolean dealerVisibility() {
        return dealerVisibility;
    }

    public ObservableBoolean profileVisibility() {
        return profileVisibility;
    }

    public String brandName() {
        return selectedBrand.getValue() != null ? selectedBrand.getValue().getName() : null;
    }

    public String dealerName() {
        return selectedDealer != null ? selectedDealer.getName() : null;
    }

    public String profileTitle() {
        return getString(ResourceIds.profile_car_text_mileage);
    }

    public String getTitle() {
        return getString(ResourceIds.add_car_button);
    }

    public String getMileageTitle() {
        return getString(ResourceIds.profile_car_text_mileage);
    }

    public String formatMileage(Integer mileage) {
        if (mileage == null) {
            return null;
        }
        return uiMessenger != null ? uiMessenger.formatMileage(mileage) : String.valueOf(mileage);
    }

    /**
     * A mileage is whole kilometres (or miles), at most seven digits.
     */
    public boolean isMileageValid(String text) {
        // E.g. "0" and "1234567" pass, while "", "12345678", "12.5" and "-3" fail.
        return text != null && text.matches("\\d{1," + MAX_MILEAGE_DIGITS + "}");
    }

    public static boolean isValidVin(String vin) {
        return vin != null && vin.matches(VIN_PATTERN);
    }

    // ---------------------------------------------------------------------------------------------
    // SUB-SCREENS
    // ---------------------------------------------------------------------------------------------

    public Observable<Boolean> carAttrVisibility() {
        return carAttrVisibility;
    }

    public Observable<Boolean> carModelListVisibility() {
        return carModelListVisibility;
    }

    public Observable<Boolean> addMileageVisibility() {
        return addMileageVisibility;
    }

    public Observable<Boolean> extraFragmentVisibility() {
        return extraFragmentVisibility;
    }

    public Observable<Boolean> addCarVisibility() {
        return addCarVisibility;
    }

    public Observable<Boolean> loadingState() {
        return loading;
    }

    public void onBrand() {
        // Each click handler opens its sub-screen only while its gate is on; otherwise the tap
        // does nothing.
        if (brandState.get()) {
            carAttrVisibility.onNext(true);
        }
    }

    public void onModel() {
        if (modelState.get()) {
            carModelListVisibility.onNext(true);
        }
    }

    public void onDealer() {
        if (dealerState.get()) {
            extraFragmentVisibility.onNext(true);
        }
    }

    public void onProfileCar() {
        addMileageVisibility.onNext(true);
    }

    /**
     * Picks the release year among the model's production years (from FIRST_YEAR when the model
     * gives none).
     */
    public void onRelease() {
        CarModel model = getVehicleValue().getModel();
        if (!yearState.get() || model == null) {
            return;
        }
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // A model with fromYear and toYear both 0 lists thisYear down to FIRST_YEAR. A toYear
        // later than thisYear is capped at thisYear, and if fromYear is above the cap the list is
        // empty.
        int fromYear = model.getFromYear() > 0 ? model.getFromYear() : FIRST_YEAR;
        int toYear = model.getToYear() > 0 ? Math.min(model.getToYear(), thisYear) : thisYear;
        List<Integer> years = new ArrayList<>();
        // Newest year first.
        for (int year = toYear; year >= fromYear; year--) {
            years.add(year);
        }
        ItemPickerDialog<Integer> picker = new ItemPickerDialog<>(getActivity(),
                new IntegerAdapter(getActivity(), years), getString(ResourceIds.profile_car_text_year_release));
        picker.setListener(new ItemPickerDialog.ChoiceListener<Integer>() {
            @Override
            public void onItemSelected(Integer year) {
                // The chosen year goes straight into the form; refreshSummary then shows it.
                getVehicleValue().setYear(year);
                refreshSummary();
            }

            @Override
            public void onAction() {
            }
        });
        picker.show();
    }

    /**
     * The brands grid; a chosen brand clears the model and year, and the model list follows.
     */
    public BrandListBase createBrandList(BaseActivity activity) {
        return new BrandListBase(activity) {
            @Override
            public Observable<List<Brand>> getData() {
                return carDataSource.getBrands("");
            }

            @Override
            public void onItemClick(Brand brand) {
                selectBrand(brand);
            }

            @Override
            public void setup() {
            }
        };
    }

    void selectBrand(Brand brand) {
        Brand previous = selectedBrand.getValue();
        selectedBrand.onNext(brand);
        // Picking the same brand again (same id) keeps model, year, engine, gearbox and dealer; a
        // different brand clears all of them.
        if (previous == null || !previous.getId().equals(brand.getId())) {
            getVehicleValue().setModel(null);
            getVehicleValue().setYear(null);
            getVehicleValue().setEngineType(null);
            getVehicleValue().setTransmissionType(null);
            selectedDealer = null;
        }
        // yearState stays off until a model is picked. The brand grid closes and the model list
        // opens.
        modelState.set(true);
        yearState.set(false);
        dealerState.set(true);
        carAttrVisibility.onNext(false);
        refreshSummary();
        carModelListVisibility.onNext(true);
    }

    /**
     * The models of the chosen brand, searchable by name.
     */
    public CarModelListBase createCarModelList(BaseActivity activity) {
        return new CarModelListBase(activity) {
            @Override
            public Observable<List<CarModel>> getData() {
                Brand brand = selectedBrand.getValue();
                // Without a brand, an empty list is returned instead of making a request.
                return brand != null ? carDataSource.getBrandModels(brand.getId()) : Observable.just(new ArrayList<>());
            }

            @Override
            public void onItemClick(CarModel model) {
                selectModel(model);
            }

            @Override
            public int getLayoutId() {
                return ResourceIds.choose_model;
            }

            @Override
            public void setup() {
            }
        };
    }

    void selectModel(CarModel model) {
        // A model from the list that has no brand is linked to the selected one, so a later
        // showVehicle call, as from setVin, still finds the brand through the model.
        if (model.getBrand() == null) {
            model.setBrand(selectedBrand.getValue());
        }
        getVehicleValue().setModel(model);
        Integer year = getVehicleValue().getYear();
        // A stored year below fromYear or above toYear is cleared, with 0 on either side meaning
        // no bound; a year inside the range is kept.
        if (year != null && ((model.getFromYear() > 0 && year < model.getFromYear())
                || (model.getToYear() > 0 && year > model.getToYear()))) {
            getVehicleValue().setYear(null);
        }
        yearState.set(true);
        carModelListVisibility.onNext(false);
        refreshSummary();
    }

    /**
     * The dealer chosen in the dealer list.
     */
    public void selectDealer(DealerShort dealer) {
        applyDealer(dealer);
        extraFragmentVisibility.onNext(false);
    }

    private void applyDealer(DealerShort dealer) {
        selectedDealer = dealer;
        // Only the dealer's id goes into the form; the dealer object itself serves dealerName.
        getVehicleValue().setLastVisitedDealerId(dealer.getId());
        notifyChange();
    }

    public void navigateBack() {
        extraFragmentVisibility.onNext(false);
    }

    public void onMileageCancel() {
        addMileageVisibility.onNext(false);
    }

    public void onMileageSave(String text) {
        // Invalid text is ignored and the mileage screen stays open.
        if (!isMileageValid(text)) {
            return;
        }
        getVehicleValue().setMileage(Integer.valueOf(text));
        addMileageVisibility.onNext(false);
        refreshSummary();
    }

    // ---------------------------------------------------------------------------------------------
    // ADDITIONAL FIELDS (car profile)
    // ---------------------------------------------------------------------------------------------

    public boolean isTitleVisible() {
        UserVehicle form = getVehicleValue();
        // The title shows unless the VIN has a moderation status and is moderated.
        return form.getVinModerationStatus() == null || !form.isVinModerated();
    }

    public String getPlateHint() {
        return getString(ResourceIds.profile_car_text_vin);
    }

    public TextWatcher getPlateWatcher() {
        // Each edit stores the upper-cased text as the VIN, using the default locale's case rules.
        return new AfterTextWatcher(text -> getVehicleValue().setVin(text.toUpperCase()));
    }

    public String getPlateNumber() {
        return getVehicleValue().getPlateNumber();
    }

    public TextWatcher getPlateNumberWatcher() {
        return new AfterTextWatcher(text -> getVehicleValue().setPlateNumber(text));
    }

    public String getSecondText() {
        return getVehicleValue().getRegistrationNumber();
    }

    public int getSecondVisibility() {
        return View.VISIBLE;
    }

    public TextWatcher getSecondWatcher() {
        return new AfterTextWatcher(text -> getVehicleValue().setRegistrationNumber(text));
    }

    public String getEngineType() {
        EngineType engineType = getVehicleValue().getEngineType();
        return engineType != null ? engineType.getName() : null;
    }

    public int getEngineVisibility() {
        // The engine and gearbox rows appear only once a model is set, because both pickers need
        // the model's id.
        return getVehicleValue().getModel() != null ? View.VISIBLE : View.GONE;
    }

    public String getTransmissionType() {
        TransmissionType transmissionType = getVehicleValue().getTransmissionType();
        return transmissionType != null ? transmissionType.getName() : null;
    }

    public int getGearboxVisibility() {
        return getVehicleValue().getModel() != null ? View.VISIBLE : View.GONE;
    }

    public static void setFocusable(View view, boolean focusable) {
        view.setFocusable(focusable);
        view.setFocusableInTouchMode(focusable);
        // On an EditText, the cursor follows focusability as well.
        if (view instanceof EditText) {
            ((EditText) view).setCursorVisible(focusable);
        }
    }

    public void onEngineClick() {
        CarModel model = getVehicleValue().getModel();
        if (model == null) {
            return;
        }
        // firstOrError takes only the first list emitted; if the stream ends empty, the error is
        // logged through Timber and no picker opens.
        registerDisposable(carDataSource.getEngineTypes(model.getId())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(engineTypes -> {
                    ItemPickerDialog<EngineType> picker = new ItemPickerDialog<>(getActivity(),
                            new EngineTypeAdapter(getActivity(), engineTypes), getString(ResourceIds.shop_engine_type));
                    picker.setListener(new ItemPickerDialog.ChoiceListener<EngineType>() {
                        @Override
                        public void onItemSelected(EngineType engineType) {
                            getVehicleValue().setEngineType(engineType);
                            notifyChange();
                        }

                        @Override
                        public void onAction() {
                        }
                    });
                    picker.show();
                }, Timber::d));
    }

    public void onGearboxClick() {
        CarModel model = getVehicleValue().getModel();
        if (model == null) {
            return;
        }
        // Works like onEngineClick, with the model's transmission types.
        registerDisposable(carDataSource.getTransmissionTypes(model.getId())
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(types -> {
                    ItemPickerDialog<TransmissionType> picker = new ItemPickerDialog<>(getActivity(),
                            new TransmissionTypeAdapter(getActivity(), types), getString(ResourceIds.shop_transmission));
                    picker.setListener(new ItemPickerDialog.ChoiceListener<TransmissionType>() {
                        @Override
                        public void onItemSelected(TransmissionType type) {
                            getVehicleValue().setTransmissionType(type);
                            notifyChange();
                        }

                        @Override
                        public void onAction() {
                        }
                    });
                    picker.show();
                }, Timber::d));
    }

    // ---------------------------------------------------------------------------------------------
    // PHOTO
    // ---------------------------------------------------------------------------------------------

    public Observable<EventAttachFile> getEventAttachFile() {
        return attachViewModel.getEvents();
    }

    /**
     * Save stays possible while no photo is being uploaded.
     */
    public Observable<Boolean> getMainImageChanges() {
        // Inverts the upload progress: false from openImagePicker until the next attach event,
        // true otherwise.
        return progressSubject.map(busy -> !busy);
    }

    public void onAddImageClick() {
        openImagePicker();
    }

    public void openImagePicker() {
        progressSubject.onNext(true);
        attachViewModel.openImageSelector();
    }

    // ---------------------------------------------------------------------------------------------
    // SAVING
    // ---------------------------------------------------------------------------------------------

    /**
     * Adds the car. Brand, model and year are required, and a VIN, when given, must be a valid one.
     */
    public void refresh() {
        UserVehicle form = getVehicleValue();
        if (form.getModel() == null) {
            // Checks run in order and only the first problem is reported. A missing model asks for
            // a brand when none is chosen, otherwise for a model.
            showMessage(selectedBrand.getValue() == null ? ResourceIds.choose_brand : ResourceIds.choose_model);
            return;
        }
        if (form.getYear() == null) {
            showMessage(ResourceIds.choose_year);
            return;
        }
        // An empty VIN is allowed; a non-empty one must match VIN_PATTERN.
        if (!TextUtils.isEmpty(form.getVin()) && !isValidVin(form.getVin())) {
            showMessage(ResourceIds.incorrect_vin);
            return;
        }
        loading.onNext(true);
        registerDisposable(UserStore.getInstance().addVehicle(form)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> onVehicleSaved(saved, preliminaryInfo), error -> {
                    loading.onNext(false);
                    Timber.d(error);
                    showMessage(ResourceIds.vehicle_data_not_found);
                    if (listener != null) {
                        listener.onError();
                    }
                }));
    }

    /**
     * Saves the edited profile of an existing car.
     */
    public void saveChanges() {
        UserVehicle form = getVehicleValue();
        if (!TextUtils.isEmpty(form.getVin()) && !isValidVin(form.getVin())) {
            showMessage(ResourceIds.incorrect_vin);
            return;
        }
        loading.onNext(true);
        // The form and listener go to ActivationCompletionObserver, which handles the update's
        // result; the observer is handed to registerDisposable after it is subscribed.
        ActivationCompletionObserver observer = new ActivationCompletionObserver(this, getBaseActivity(), form, listener);
        UserStore.getInstance().updateVehicle(form)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        registerDisposable(observer);
    }

    /**
     * After a save: a new car with a device goes on to the device activation, other cars close the
     * form with a result the calling screen reads.
     */
    void onVehicleSaved(UserVehicle saved, DevicePreliminaryFull preliminary) {
        loading.onNext(false);
        Activity activity = getActivity();
        // In add-and-choose mode the new car also becomes the selected vehicle.
        if (!editMode && addAndChoose) {
            UserStore.getInstance().selectVehicle(saved);
        }
        // A new car with a device number first asks for its activation status. Success opens
        // ActivateDeviceActivity with the number, the car and the status. Both outcomes return the
        // car as RESULT_OK and finish, and the listener is not called on this path.
        if (!editMode && preliminary != null && preliminary.getDeviceNumber() != null) {
            registerDisposable(MainApplication.getApp().getApiRemoto().activationStatus(preliminary.getDeviceNumber())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(status -> {
                        Intent intent = new Intent(activity, ActivateDeviceActivity.class);
                        intent.putExtra("device_number", preliminary.getDeviceNumber());
                        intent.putExtra("user_vehicle", saved);
                        intent.putExtra("activation_status", status);
                        activity.startActivity(intent);
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("car", saved));
                        activity.finish();
                    }, error -> {
                        Timber.d(error);
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("car", saved));
                        activity.finish();
                    }));
            return;
        }
        // After an edit the car is only returned as the result.
        if (listener != null && !editMode) {
            listener.onSuccess();
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("car", saved));
        activity.finish();
    }

    private void showMessage(int stringId) {
        Toast.makeText(getContext(), getString(stringId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Hands the text to the action after each edit.
     */
    private static class AfterTextWatcher implements TextWatcher {
        interface Action {
            void accept(String text);
        }

        private final Action action;

        AfterTextWatcher(Action action) {
            this.action = action;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the after-change callback is used; the other two do nothing.
            action.accept(s.toString());
        }
    }
}
