package app.carform.presenter;

import app.vehicle.flow.VehiclePresenter;
import app.vehicle.form.VehicleFormViewModel;

import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.cars.model.Brand;

import e.a.f0.a_2;
import e.a.m_2;
import e.a.y.f_2;

import java.util.List;

public class BrandPresenter extends BasePresenter {

	private final VehicleFormViewModel repository;
	private final VehiclePresenter navigator;
	/**
	 * Starts as INITIAL so a subscriber sees a state before load() has run.
	 */
	private final a_2<DataState> state = a_2.i(DataState.INITIAL);
	private final ObservableList<Brand> brands = new ObservableList<>();

	BrandPresenter(
			VehiclePresenter navigator, VehicleFormViewModel repository) {

		this.repository = repository;
		this.navigator = navigator;
	}

	public ObservableList<Brand> getBrands() {
		return brands;
	}

	public void load() {
		// Moves LOADING to CONTENT or ERROR; the list is only replaced on success, so an error
		// keeps the brands already shown.
		registerDisposable(repository.getBrands()
				.a(e.a.w.c.a_2.a())
				.b(d -> state.b(DataState.LOADING))
				.c(n -> state.b(DataState.CONTENT))
				.a((f_2<Throwable>) t -> state.b(DataState.ERROR))
				.a((f_2<List<Brand>>) brands::set, (f_2<Throwable>) l.a.a_2::a));
	}

	public m_2<DataState> getState() {
		return state;
	}

	/**
	 * The brand is stored in the shared form model before navigation, so the model screen reads
	 * it.
	 */
	public void selectBrand(Brand brand) {
		repository.setSelectedBrand(brand);
		navigator.openModelSelect();
	}
}
