package app.carform.presenter;

import app.vehicle.flow.VehiclePresenter;
import app.vehicle.form.VehicleFormViewModel;

import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.cars.model.CarModel;

import e.a.f0.a_2;
import e.a.f0.b_2;
import e.a.m_2;
import e.a.y.f_2;

import java.util.List;

public class ModelPresenter extends BasePresenter {

	private final VehicleFormViewModel repository;
	private final VehiclePresenter navigator;
	private final a_2<DataState> state = a_2.i(DataState.INITIAL);
	private final ObservableList<CarModel> models = new ObservableList<>();
	/**
	 * Carries the year list to the view once a model is picked.
	 */
	private final b_2<YearSelection> yearSelectSubject = b_2.o();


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
		// Unlike the brand list, this one also subscribes on a separate scheduler before results
		// come back on the observe scheduler.
		registerDisposable(repository.loadModels()
				.b(e.a.e0.b_2.b())
				.a(e.a.w.c.a_2.a())
				.b(d -> state.b(DataState.LOADING))
				.c(n -> state.b(DataState.CONTENT))
				.a((f_2<Throwable>) t -> state.b(DataState.ERROR))
				.a((f_2<List<CarModel>>) this::setModels, (f_2<Throwable>) l.a.a_2::a));
	}

	public m_2<YearSelection> getYearSelectEvent() {
		return yearSelectSubject.d();
	}

	public ObservableList<CarModel> getModels() {
		return models;
	}

	public m_2<DataState> getState() {
		return state;
	}

	/**
	 * The model is stored before the years are fetched, so the year list can depend on it.
	 */
	public void selectModel(CarModel model) {
		repository.setSelectedModel(model);

		registerDisposable(repository
				.loadYears()
				.d(YearSelection::new)
				.a((f_2<YearSelection>) yearSelectSubject::b, (f_2<Throwable>) l.a.a_2::a));
	}

	/**
	 * Picking a year ends the chain: the year is stored and the vehicle saved.
	 */
	public void selectYear(Integer year) {
		repository.setYear(year);
		navigator.saveVehicle();
	}
}
