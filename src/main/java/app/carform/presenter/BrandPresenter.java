/*
 * Loads the brand list from the shared vehicle form, publishes it through an observable list and
 * reports load progress as a DataState stream; choosing a brand stores it in the form and moves to
 * model selection.
 */
package app.carform.presenter;

import app.vehicle.flow.VehiclePresenter;
import app.vehicle.form.VehicleFormViewModel;

import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.cars.model.Brand;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class BrandPresenter extends BasePresenter {

	private final VehicleFormViewModel repository;
	private final VehiclePresenter navigator;
	/**
	 * Starts at INITIAL and, being a BehaviorSubject, replays the latest state to each new
	 * subscriber.
	 */
	private final BehaviorSubject<DataState> state = BehaviorSubject.createDefault(DataState.INITIAL);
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
		// Results and errors are delivered on the Android main thread; an error sets ERROR and is
		// only logged.
		registerDisposable(repository.getBrands()
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.doOnSubscribe(d -> state.onNext(DataState.LOADING))
				.doOnSuccess(n -> state.onNext(DataState.CONTENT))
				.doOnError((Consumer<Throwable>) t -> state.onNext(DataState.ERROR))
				.subscribe((Consumer<List<Brand>>) brands::set, (Consumer<Throwable>) timber.log.Timber::d));
	}

	public Observable<DataState> getState() {
		return state;
	}

	public void selectBrand(Brand brand) {
		repository.setSelectedBrand(brand);
		navigator.openModelSelect();
	}
}
