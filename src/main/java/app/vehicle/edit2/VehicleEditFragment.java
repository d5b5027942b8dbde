/*
 * Edits a vehicle's details on a form that stays in two-way sync with CarFormPresenter.
 * onViewCreated wraps each layout field in an InputFieldView or PickerFieldView and installs
 * character filters. onStart then subscribes presenter streams to the fields and sends field edits
 * and clicks back to the presenter, and onStop disposes them all. Picker events from the presenter
 * open ItemPickerDialogs whose choices go back through the presenter's setters, and the save
 * action calls submit.
 */
package app.vehicle.edit2;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.R;
import app.cars.adapters.EngineTypeAdapter;
import app.cars.adapters.IntegerAdapter;
import app.cars.adapters.TransmissionTypeAdapter;
import app.carform.presenter.CarFormPresenter;
import app.carform.presenter.YearSelection;
import app.ui.dialog.ItemPickerDialog;
import app.ui.base.BaseEditFragment;
import app.image.ImageLoader;
import app.image.ResourceImageLoader;
import app.vehicle.fields.InputFieldView;
import app.vehicle.fields.PickerFieldView;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.cars.model.EngineType;
import com.ralvadex.dm.lib.features.profile.model.TransmissionType;

import java.util.ArrayList;
import java.util.List;

import logging.util.ErrorHandler;

public class VehicleEditFragment extends BaseEditFragment {
	/**
	 * Maximum lengths enforced by LengthFilter on the VIN, registration number and mileage inputs.
	 */
	private static int maxVinLength = 17;
	private static int maxRegNumberLength = 9;
	private static int maxMileageLength = 6;

	private Toolbar toolbar2;
	private ImageView vehicleImage;
	private InputFieldView vinField;
	private PickerFieldView brandField;
	private PickerFieldView modelField;
	private PickerFieldView yearField;
	private InputFieldView mileageField;
	private TextView additionalInfo;
	private PickerFieldView engineField;
	private PickerFieldView transmissionField;
	private InputFieldView regNumberField;
	private InputFieldView plateNumberField;

	/**
	 * Must be assigned before onStart, since every subscription there reads from it or writes to
	 * it.
	 */
	CarFormPresenter viewModel;
	UiMessenger uiHelper;

	@Override
	protected int getContentLayoutId() {
		return R.layout.fragment_vehicle_edit;
	}

	@Override
	protected int getTitleRes() {
		return R.string.your_car;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Subscriptions are made on each start and released in onStop, so the view fields built in
		// onViewCreated already exist. The first group pushes presenter state into the views, the
		// second opens dialogs or toggles progress and save, and the third sends user input back.
		// Mileage is bound from its first value only, so later mileage emissions do not rewrite
		// the text the user is typing. Loading is moved to the main thread because it shows and
		// hides a dialog.
		registerDisposable(
				viewModel.getImageUrl().subscribe(
						this::showImage,
						ErrorHandler::handle),
				viewModel.getVin().subscribe(vinField::bind),
				viewModel.getBrand().subscribe(brandField::bind),
				viewModel.getModel().subscribe(modelField::bind),
				viewModel.getYear().subscribe(yearField::bind),
				viewModel.getMileage().take(1L).subscribe(mileageField::bind),
				viewModel.getEngineType().subscribe(engineField::bind),
				viewModel.getTransmission().subscribe(transmissionField::bind),
				viewModel.getRegNumber().subscribe(regNumberField::bind),
				viewModel.getPlateNumber().subscribe(plateNumberField::bind),

				viewModel.getLoading().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::showProgress),
				viewModel.getYearSelectEvent().subscribe(this::showYearPicker),
				viewModel.getTransmissionSelectEvent().subscribe(this::showTransmissionPicker, ErrorHandler::handle),
				viewModel.getEngineSelectEvent().subscribe(this::showEngineTypePicker),
				viewModel.isCanSave().subscribe(this::setSaveEnabled),

				vinField.textChanges().subscribe(viewModel::setVin),
				brandField.clicks().subscribe(ignored -> viewModel.onBrandClick()),
				modelField.clicks().subscribe(ignored -> viewModel.onModelClick()),
				yearField.clicks().subscribe(ignored -> viewModel.onYearClick()),
				mileageField.textChanges().subscribe(viewModel::setMileage, ErrorHandler::handle),
				engineField.clicks().subscribe(ignored -> viewModel.onEngineClick()),
				transmissionField.clicks().subscribe(ignored -> viewModel.onTransmissionClick()),
				regNumberField.textChanges().subscribe(viewModel::setRegNumber),
				plateNumberField.textChanges().subscribe(viewModel::setPlateNumber),

				com.jakewharton.rxbinding2.view.RxView.clicks(vehicleImage).subscribe(viewModel::onChangePhotoClick)
		);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Disposing here stops the presenter's streams from updating views while the fragment is
		// not started.
		clearDisposables();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setHasOptionsMenu(true);

		toolbar2 = (Toolbar) view.findViewById(R.id.toolbar);
		vehicleImage = (ImageView) view.findViewById(R.id.img_vehicle);
		vinField = new InputFieldView(view.findViewById(R.id.vin));
		brandField = new PickerFieldView(view.findViewById(R.id.brand));
		modelField = new PickerFieldView(view.findViewById(R.id.model));
		yearField = new PickerFieldView(view.findViewById(R.id.year));
		mileageField = new InputFieldView(view.findViewById(R.id.mileage));
		additionalInfo = (TextView) view.findViewById(R.id.additionalFields);
		engineField = new PickerFieldView(view.findViewById(R.id.engine));
		transmissionField = new PickerFieldView(view.findViewById(R.id.transmission));
		regNumberField = new InputFieldView(view.findViewById(R.id.regNumber));
		plateNumberField = new InputFieldView(view.findViewById(R.id.plateNumber));

		toolbar2.setNavigationOnClickListener(v -> getActivity().onBackPressed());
		// Sets the photo height from the screen width at a 1.36 ratio; for example, a 1080 px wide
		// screen gives (int)(1080 / 1.36) = 794 px.
		vehicleImage.getLayoutParams().height =
				(int) (getResources().getDisplayMetrics().widthPixels / 1.36F);

		// The allowed VIN characters come from a string resource that is read once and captured by
		// the filter below.
		final String vinDigits = getString(R.string.vin_number_digits);
		// Filters run in array order, so input is upper-cased before the length and character
		// checks. The last filter returns an empty string to drop a single typed character that is
		// not in vinDigits, and null to keep the input as is. Inserts longer than one character
		// are not checked.
		vinField.editText.setFilters(new InputFilter[]{
				new InputFilter.AllCaps(), // Сразу приводим к верхнему регистру
				new InputFilter.LengthFilter(maxVinLength), // Ограничиваем ввод 17-ю символами
				(src, start, end, dst, dstart, dend) -> { // Проверяем ввод на корректность использования символов
					if (src != null && src.length() == 1 && !vinDigits.contains(String.valueOf(src) + "")) {
						return "";
					}
					return null;
				}});

		// The key listener limits typed characters to the mileage_digits resource, and the length
		// filter caps mileage at six characters, so the largest entry is 999999.
		mileageField.editText.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.mileage_digits)));
		mileageField.editText.setFilters(new InputFilter[]{
				new InputFilter.LengthFilter(maxMileageLength),
		});

		//region ПРОВЕРКА НА КОРРЕКТНОСТЬ ВВОДА

		final String plateDigits = getString(R.string.profile_car_plate_number_digits);
		// Plate numbers get the same upper-casing and single-character check against plateDigits,
		// with no length cap.
		plateNumberField.editText.setFilters(new InputFilter[]{
				new InputFilter.AllCaps(),
				(src, start, end, dst, dstart, dend) -> {
					if (src != null && src.length() == 1 && !plateDigits.contains(String.valueOf(src) + "")) {
						return "";
					}
					return null;
				}});

		// Registration numbers reuse plateDigits and add a nine-character cap.
		regNumberField.editText.setFilters(new InputFilter[]{
				new InputFilter.AllCaps(),
				new InputFilter.LengthFilter(maxRegNumberLength),
				(src, start, end, dst, dstart, dend) -> {
					if (src != null && src.length() == 1 && !plateDigits.contains(String.valueOf(src) + "")) {
						return "";
					}
					return null;
				}});

	//endregion

		additionalInfo.setText(R.string.car_additional_info);
		additionalInfo.setAllCaps(true);
	}

	@Override
	public void save() {
		// Saving is handed to the presenter's submit; whether the save action is enabled comes
		// from the isCanSave stream.
		viewModel.submit();
	}

	@Override
	public void cancel() {}

	/**
	 * Unboxes the stream's Boolean and calls the primitive overload; a null value would throw.
	 */
	protected void setSaveEnabled(Boolean enabled) {
		setSaveEnabled(enabled.booleanValue());
	}

	protected void showProgress(Boolean visible) {
		// Does nothing if the fragment has no base activity or that activity has no progress
		// dialog. hide keeps the dialog instance, so later show calls reuse it.
		if (getBaseActivity() != null) {
			Dialog progressDialog = getBaseActivity().getProgressDialog();
			if (progressDialog != null) {
				if (visible) {
					progressDialog.show();
				} else {
					progressDialog.hide();
				}
			}
		}
	}

	//region ПРЕДСТАВЛЕНИЕ ИЗОБРАЖЕНИЯ

	protected void showImage(ImageInfo info) {
		// A null info or an empty URL clears the picture instead of loading. Otherwise the image
		// is requested at the size scaledSize gives for the same 1.36 ratio used for the view
		// height.
		if (info != null && !TextUtils.isEmpty(info.getUrl())) {
			final Point size = ResourceImageLoader.scaledSize(getActivity(), 1.36F);
			ImageLoader.showUrl(vehicleImage, info.getUrl(), size);
		} else {
			vehicleImage.setImageDrawable(null);
		}
	}

	//endregion

	//region ПРЕДСТАВЛЕНИЕ СПИСКОВ ДЛЯ ВЫБОРА

	//region ПРЕДСТАВЛЕНИЕ СПИСКА ВЫБОРА ГОДА

	protected void showYearPicker(final YearSelection yearSelection) {
		// The year choices arrive ready in the event, so the adapter is built with the list
		// directly.
		List<Integer> years = yearSelection.years;
		ItemPickerDialog<Integer> picker = new ItemPickerDialog<>(
				getActivity(),
				new IntegerAdapter(getActivity(), years),
				getString(R.string.profile_car_text_year_release));
		// The picked year is sent to the presenter's setYear; the dialog's action callback does
		// nothing.
		picker.setListener(new ItemPickerDialog.ChoiceListener<Integer>() {
			@Override
			public void onItemSelected(Integer year) {
				viewModel.setYear(year);
			}

			@Override
			public void onAction() {}
		});
		picker.show();
	}

	//endregion

	//region ПРЕДСТАВЛЕНИЕ СПИСКА ВЫБОРА ТРАНСМИССИИ

	protected void showTransmissionPicker(final CarFormPresenter.TransmissionTypeEvent transmissionEvent) {
		// The adapter starts with an empty list, and the event's transmission types are passed to
		// the dialog as an Observable. The chosen type goes to setTransmission.
		ItemPickerDialog<TransmissionType> picker = new ItemPickerDialog<>(
				getContext(),
				new TransmissionTypeAdapter(getContext(), new ArrayList<>()),
				transmissionEvent.transmissionTypes.toObservable(),
				getString(R.string.shop_transmission));
		picker.setListener(new ItemPickerDialog.ChoiceListener<TransmissionType>() {
			@Override
			public void onItemSelected(TransmissionType transmissionType) {
				viewModel.setTransmission(transmissionType);
			}

			@Override
			public void onAction() {}
		});
		picker.show();
	}

	//endregion

	//region ПРЕДСТАВЛЕНИЕ СПИСКА ВЫБОРА ТИПА ДВИГАТЕЛЯ

	protected void showEngineTypePicker(final CarFormPresenter.EngineTypeEvent engineEvent) {
		// Follows the same pattern as the transmission picker, using engine types and setEngine.
		ItemPickerDialog<EngineType> picker = new ItemPickerDialog<>(
				getContext(),
				new EngineTypeAdapter(getContext(), new ArrayList<>()),
				engineEvent.engineTypes.toObservable(),
				getString(R.string.shop_engine_type));
		picker.setListener(new ItemPickerDialog.ChoiceListener<EngineType>() {
			@Override
			public void onItemSelected(EngineType engineType) {
				viewModel.setEngine(engineType);
			}

			@Override
			public void onAction() {}
		});
		picker.show();
	}

	//endregion

	//endregion
}
