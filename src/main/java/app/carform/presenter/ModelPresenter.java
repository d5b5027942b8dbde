/*
 * Lists car models and then lets the user pick a year. Loading models reports a DataState;
 * selecting a model stores it and emits the available years; selecting a year stores it and asks
 * the navigator to save the vehicle.
 */
package app.carform.presenter;

import app.vehicle.flow.VehiclePresenter;
import app.vehicle.form.VehicleFormViewModel;

import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.cars.model.CarModel;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ModelPresenter extends BasePresenter {

	private final VehicleFormViewModel repository;
	private final VehiclePresenter navigator;
	private final BehaviorSubject<DataState> state = BehaviorSubject.createDefault(DataState.INITIAL);
	private final ObservableList<CarModel> models = new ObservableList<>();
	/**
	 * Publishes years only to current subscribers, so the view must subscribe before selectModel
	 * is called.
	 */
	private final PublishSubject<YearSelection> yearSelectSubject = PublishSubject.create();


	ModelPresenter(
			VehiclePresenter navigator,
			VehicleFormViewModel repository) {

		this.repository = repository;
		this.navigator = navigator;
	}

	protected void setModels(List<CarModel> models) {
		this.models.set(models);
	}

	public void load() {
		// Loading runs on the io scheduler and results arrive on the main thread; an error sets
		// ERROR and is only logged.
		registerDisposable(repository.loadModels()
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.doOnSubscribe(d -> state.onNext(DataState.LOADING))
				.doOnSuccess(n -> state.onNext(DataState.CONTENT))
				.doOnError((Consumer<Throwable>) t -> state.onNext(DataState.ERROR))
				.subscribe((Consumer<List<CarModel>>) this::setModels, (Consumer<Throwable>) timber.log.Timber::d));
	}

	public Observable<YearSelection> getYearSelectEvent() {
		return yearSelectSubject.hide();
	}

	public ObservableList<CarModel> getModels() {
		return models;
	}

	public Observable<DataState> getState() {
		return state;
	}

	public void selectModel(CarModel model) {
		// The model is stored first, then years are loaded and wrapped as a YearSelection.
		repository.setSelectedModel(model);

		registerDisposable(repository
				.loadYears()
				.map(YearSelection::new)
				.subscribe((Consumer<YearSelection>) yearSelectSubject::onNext, (Consumer<Throwable>) timber.log.Timber::d));
	}

	public void selectYear(Integer year) {
		repository.setYear(year);
		navigator.saveVehicle();
	}
}
