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

import e.a.f0.a_2;
import e.a.f0.b_2;
import e.a.m_2;
import e.a.t;
import e.a.x.c_2;
import e.a.y.f_2;

import java.util.List;

public class CarFormPresenter extends BasePresenter {
	private final VehicleFormViewModel repository;
	private final VehiclePresenter navigator;
	private final AttachViewModel attachments;
	private final MeasurementConverter converter;
	private final UiMessenger uiResources;
	private final AppResources stringResolver;

	/**
	 * These subjects only pass on events after subscription; earlier clicks are not replayed.
	 */
	private final b_2<YearSelection> yearSelectSubject = b_2.o();
	private final b_2<TransmissionTypeEvent> transmissionSelectSubject = b_2.o();
	private final b_2<EngineTypeEvent> engineSelectSubject = b_2.o();
	/**
	 * Starts false so the view shows no spinner before a save.
	 */
	private final a_2<Boolean> loadingSubject = a_2.i(false);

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

		// Only attach events with code 2 set the thumbnail; every other event code is ignored.
		registerDisposable(attachments.getEvents().a((f_2<EventAttachFile>) item -> {
			if (item.getEvent() == 2) {
				repository.setThumbnail(item.getFile().getImage());
			}
		}, (f_2<Throwable>) l.a.a_2::a));
	}

	public void onBrandClick() {
		navigator.openBrandSelect();
	}

	/**
	 * Clears the brand before reopening model selection, so the flow restarts at brand choice.
	 */
	public void onModelClick() {
		repository.setSelectedBrand(null);
		navigator.reopenModelSelect();
	}

	/**
	 * Clears the model before loading years, and each click adds another subscription that is kept
	 * until onDestroy.
	 */
	public void onYearClick() {
		repository.setSelectedModel(null);
		registerDisposable(repository
				.loadYears()
				.d(YearSelection::new)
				.a((f_2<YearSelection>) yearSelectSubject::b, (f_2<Throwable>) l.a.a_2::a));
	}

	/**
	 * The event carries the unsubscribed source; the view decides when to load the engine types.
	 */
	public void onEngineClick() {
		engineSelectSubject.b(new EngineTypeEvent(
				repository.loadEngineTypes()));
	}

	public void onTransmissionClick() {
		transmissionSelectSubject.b(new TransmissionTypeEvent(
				repository.loadTransmissionTypes()));
	}

	/**
	 * Loading goes true on subscribe and false when the save ends either way; the success result
	 * is observed on the main scheduler before reset.
	 */
	public void submit() {
		registerDisposable(repository
				.save()
				.b((f_2<c_2>) c -> loadingSubject.b(true))
				.a(() -> loadingSubject.b(false))
				.a(e.a.w.c.a_2.a())
				.a(navigator::reset, l.a.a_2::a));
	}

	public void onChangePhotoClick(Object view) {
		attachments.openImageSelector();
	}

	public void setRegNumber(String regNumber) {
		repository.setRegistrationNumber(regNumber);
	}

	public void setPlateNumber(String plateNumber) {
		repository.setPlateNumber(plateNumber);
	}

	/**
	 * Input is in the shown unit and is turned back to the stored unit. Text that is empty or not
	 * a number stores null and clears the mileage.
	 */
	public void setMileage(String mileage) {

		Integer value = null;
		try {
			// Rounded to the nearest whole number, for example 62.6 gives 63.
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

	public m_2<FieldUiModel> getBrand() {
		return repository.getBrandState().g(s -> new FieldUiModel(
				s.flag,
				stringResolver.getString(ResourceIds.brand),
				s.value != null ? s.value.getName() : null));
	}

	public m_2<FieldUiModel> getModel() {
		return repository.getModelState().g(s -> new FieldUiModel(
				s.flag,
				stringResolver.getString(ResourceIds.model),
				s.value != null ? s.value.getName() : null));
	}

	public m_2<FieldUiModel> getYear() {
		return repository.getYearState().g(s -> new FieldUiModel(
				s.flag,
				stringResolver.getString(ResourceIds.choose_year),
				s.value != null ? String.valueOf(s.value) : null));
	}

	public m_2<FieldUiModel> getTransmission() {
		return repository.getTransmissionTypeState().g(s -> new FieldUiModel(
				s.flag,
				stringResolver.getString(ResourceIds.shop_transmission),
				s.value != null ? s.value.getName() : null));
	}

	public m_2<FieldUiModel> getEngineType() {
		return repository.getEngineTypeState().g(s -> new FieldUiModel(
				s.flag,
				stringResolver.getString(ResourceIds.shop_engine_type),
				s.value != null ? s.value.getName() : null));
	}

	public m_2<FieldUiModel> getVin() {
		return repository.getVinState().g(s -> new FieldUiModel(
				s.flag,
				stringResolver.getString(ResourceIds.vin_number_hint),
				s.value));
	}

	public m_2<FieldUiModel> getRegNumber() {
		return repository.getRegistrationNumberState().g(s -> new FieldUiModel(
				s.flag,
				stringResolver.getString(ResourceIds.registration_number),
				s.value != null ? String.valueOf(s.value) : null));
	}

	public m_2<FieldUiModel> getPlateNumber() {
		return repository.getPlateNumberState().g(s -> new FieldUiModel(
				s.flag,
				stringResolver.getString(ResourceIds.profile_car_text_number),
				s.value != null ? String.valueOf(s.value) : null));
	}

	/**
	 * The label is the mileage text with the unit name filled in.
	 */
	public m_2<FieldUiModel> getMileage() {
		return repository.getMileageState().g(s -> new FieldUiModel(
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

	/**
	 * Passes on the thumbnail value, which may be null.
	 */
	public m_2<ImageInfo> getImageUrl() {
		return repository.getThumbnailState().g(s -> s.value);
	}

	public m_2<Boolean> isCanSave() {
		return repository.isFormValid();
	}

	public m_2<YearSelection> getYearSelectEvent() {
		return yearSelectSubject.d();
	}

	public m_2<EngineTypeEvent> getEngineSelectEvent() {
		return engineSelectSubject.d();
	}

	public m_2<TransmissionTypeEvent> getTransmissionSelectEvent() {
		return transmissionSelectSubject.d();
	}

	public m_2<Boolean> getLoading() {
		return loadingSubject.d();
	}

	/**
	 * Holds the transmission list as a source that has not run yet.
	 */
	public static class TransmissionTypeEvent {
		public final t<List<TransmissionType>> transmissionTypes;

		TransmissionTypeEvent(
				t<List<TransmissionType>> transmissionTypes) {
			this.transmissionTypes = transmissionTypes;
		}
	}
	/**
	 * Holds the engine list as a source that has not run yet.
	 */
	public static class EngineTypeEvent {
		public final t<List<EngineType>> engineTypes;

		EngineTypeEvent(t<List<EngineType>> engineTypes) {
			this.engineTypes = engineTypes;
		}
	}

}
