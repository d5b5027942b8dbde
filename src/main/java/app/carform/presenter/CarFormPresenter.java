/*
 * Drives the vehicle form screen by writing user input into the shared VehicleFormViewModel and
 * mapping each field's state stream into a FieldUiModel with a localized label and display text.
 * Year, engine and transmission clicks emit picker events through subjects the view subscribes to,
 * while brand and model clicks go to the navigator. Attachment events feed the thumbnail, and
 * submit saves the form while exposing a loading flag. Every subscription goes into the base
 * container, so onDestroy must be called to dispose them.
 */
package app.carform.presenter;

import app.resources.ResourceIds;
import app.attach.viewmodel.AttachViewModel;
import app.core2.MeasurementConverter;
import app.di.modules.AppResources;
import app.vehicle.fields.FieldUiModel;
import app.vehicle.flow.VehiclePresenter;
import app.vehicle.form.VehicleFormViewModel;

import com.ralvadex.dm.lib.commons.fileattach.model.EventAttachFile;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.cars.model.EngineType;
import com.ralvadex.dm.lib.features.profile.model.TransmissionType;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class CarFormPresenter extends BasePresenter {
	private final VehicleFormViewModel repository;
	private final VehiclePresenter navigator;
	private final AttachViewModel attachments;
	private final MeasurementConverter converter;
	private final UiMessenger uiResources;
	private final AppResources stringResolver;

	/**
	 * Picker events use PublishSubject, so only views already subscribed when a click happens
	 * receive them; nothing is replayed later.
	 */
	private final PublishSubject<YearSelection> yearSelectSubject = PublishSubject.create();
	private final PublishSubject<TransmissionTypeEvent> transmissionSelectSubject = PublishSubject.create();
	private final PublishSubject<EngineTypeEvent> engineSelectSubject = PublishSubject.create();
	/**
	 * Starts false and replays the latest value, so a view that subscribes mid-save still sees
	 * true.
	 */
	private final BehaviorSubject<Boolean> loadingSubject = BehaviorSubject.createDefault(false);

	public CarFormPresenter(
			VehicleFormViewModel repository,
			VehiclePresenter navigator,
			AttachViewModel attachments,
			MeasurementConverter converter,
			UiMessenger uiResources,
			AppResources stringResolver) {

		this.repository = repository;
		this.navigator = navigator;
		this.attachments = attachments;
		this.converter = converter;
		this.uiResources = uiResources;
		this.stringResolver = stringResolver;

		// Only attachment events whose code is 2 update the thumbnail; every other event is
		// ignored, and an error is logged and ends this subscription.
		registerDisposable(attachments.getEvents().subscribe((Consumer<EventAttachFile>) item -> {
			if (item.getEvent() == 2) {
				repository.setThumbnail(item.getFile().getImage());
			}
		}, (Consumer<Throwable>) timber.log.Timber::d));
	}

	public void onBrandClick() {
		navigator.openBrandSelect();
	}

	public void onModelClick() {
		repository.setSelectedBrand(null);
		navigator.reopenModelSelect();
	}

	public void onYearClick() {
		// Clears the selected model, then loads years; each emitted list is wrapped in a
		// YearSelection and pushed to yearSelectSubject.
		repository.setSelectedModel(null);
		registerDisposable(repository
				.loadYears()
				.map(YearSelection::new)
				.subscribe((Consumer<YearSelection>) yearSelectSubject::onNext, (Consumer<Throwable>) timber.log.Timber::d));
	}

	public void onEngineClick() {
		// The Single is passed unsubscribed, so the receiver of the event decides when, and
		// whether, the engine types are loaded.
		engineSelectSubject.onNext(new EngineTypeEvent(
				repository.loadEngineTypes()));
	}

	public void onTransmissionClick() {
		transmissionSelectSubject.onNext(new TransmissionTypeEvent(
				repository.loadTransmissionTypes()));
	}

	public void submit() {
		// The loading flag goes true on subscribe and back to false in doFinally, which runs on
		// success, error or disposal; only success resets the navigator, and errors are logged.
		registerDisposable(repository
				.save()
				.doOnSubscribe((Consumer<Disposable>) c -> loadingSubject.onNext(true))
				.doFinally(() -> loadingSubject.onNext(false))
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(navigator::reset, timber.log.Timber::d));
	}

	/**
	 * The view argument is not used; within this class the thumbnail is set only by the attachment
	 * subscription made in the constructor.
	 */
	public void onChangePhotoClick(Object view) {
		attachments.openImageSelector();
	}

	public void setRegNumber(String regNumber) {
		repository.setRegistrationNumber(regNumber);
	}

	public void setPlateNumber(String plateNumber) {
		repository.setPlateNumber(plateNumber);
	}

	public void setMileage(String mileage) {

		// Input that is not a whole number, including null, empty or too large for int, makes
		// parseInt throw and leaves the mileage null. Otherwise the value is converted back and
		// rounded, so a converter result of 74.6 is stored as 75.
		Integer value = null;
		try {
			value = Math.round(
					converter.convertDistanceBack(Integer.parseInt(mileage)).floatValue());
		} catch (NumberFormatException ignored) {
		}

		repository.setMileage(value);
	}

	public void setYear(Integer year) {
		repository.setYear(year);
	}

	public void setVin(String vin) {
		repository.setVin(vin);
	}

	public void setEngine(EngineType engine) {
		repository.setEngineType(engine);
	}

	public void setTransmission(TransmissionType transmission) {
		repository.setTransmissionType(transmission);
	}

	public Observable<FieldUiModel> getBrand() {
		// Each field getter maps the form state to a FieldUiModel of its flag, a localized label
		// and display text that is null when the value is null.
		return repository.getBrandState().map(s -> new FieldUiModel(
				s.flag,
				stringResolver.getString(ResourceIds.brand),
				s.value != null ? s.value.getName() : null));
	}

	public Observable<FieldUiModel> getModel() {
		return repository.getModelState().map(s -> new FieldUiModel(
				s.flag,
				stringResolver.getString(ResourceIds.model),
				s.value != null ? s.value.getName() : null));
	}

	public Observable<FieldUiModel> getYear() {
		return repository.getYearState().map(s -> new FieldUiModel(
				s.flag,
				stringResolver.getString(ResourceIds.choose_year),
				s.value != null ? String.valueOf(s.value) : null));
	}

	public Observable<FieldUiModel> getTransmission() {
		return repository.getTransmissionTypeState().map(s -> new FieldUiModel(
				s.flag,
				stringResolver.getString(ResourceIds.shop_transmission),
				s.value != null ? s.value.getName() : null));
	}

	public Observable<FieldUiModel> getEngineType() {
		return repository.getEngineTypeState().map(s -> new FieldUiModel(
				s.flag,
				stringResolver.getString(ResourceIds.shop_engine_type),
				s.value != null ? s.value.getName() : null));
	}

	public Observable<FieldUiModel> getVin() {
		return repository.getVinState().map(s -> new FieldUiModel(
				s.flag,
				stringResolver.getString(ResourceIds.vin_number_hint),
				s.value));
	}

	public Observable<FieldUiModel> getRegNumber() {
		return repository.getRegistrationNumberState().map(s -> new FieldUiModel(
				s.flag,
				stringResolver.getString(ResourceIds.registration_number),
				s.value != null ? String.valueOf(s.value) : null));
	}

	public Observable<FieldUiModel> getPlateNumber() {
		return repository.getPlateNumberState().map(s -> new FieldUiModel(
				s.flag,
				stringResolver.getString(ResourceIds.profile_car_text_number),
				s.value != null ? String.valueOf(s.value) : null));
	}

	public Observable<FieldUiModel> getMileage() {
		// The label is the mileage string formatted with the localized distance unit; the value is
		// converted for display and rounded, so a converted 1234567.6 becomes 1234568 and then
		// 999999.
		return repository.getMileageState().map(s -> new FieldUiModel(
				s.flag,
				String.format(
						stringResolver.getString(
								ResourceIds.profile_car_text_mileage),
						stringResolver.getString(uiResources.getDistanceUnitRes())
				),
				// the shown mileage is capped at six digits
				s.value != null ? String.valueOf(
						Math.min(999999, Math.round(
								converter.convertDistance(s.value).floatValue()))) : null
		));
	}

	public Observable<ImageInfo> getImageUrl() {
		// Emits the thumbnail value alone, dropping the state flag.
		return repository.getThumbnailState().map(s -> s.value);
	}

	public Observable<Boolean> isCanSave() {
		return repository.isFormValid();
	}

	public Observable<YearSelection> getYearSelectEvent() {
		// hide() exposes the subjects as plain observables, so callers cannot push events into
		// them.
		return yearSelectSubject.hide();
	}

	public Observable<EngineTypeEvent> getEngineSelectEvent() {
		return engineSelectSubject.hide();
	}

	public Observable<TransmissionTypeEvent> getTransmissionSelectEvent() {
		return transmissionSelectSubject.hide();
	}

	public Observable<Boolean> getLoading() {
		return loadingSubject.hide();
	}

	/**
	 * Carries an unsubscribed Single of transmission types for the picker to load.
	 */
	public static class TransmissionTypeEvent {
		public final Single<List<TransmissionType>> transmissionTypes;

		TransmissionTypeEvent(
				Single<List<TransmissionType>> transmissionTypes) {
			this.transmissionTypes = transmissionTypes;
		}
	}
	public static class EngineTypeEvent {
		public final Single<List<EngineType>> engineTypes;

		EngineTypeEvent(Single<List<EngineType>> engineTypes) {
			this.engineTypes = engineTypes;
		}
	}

}
