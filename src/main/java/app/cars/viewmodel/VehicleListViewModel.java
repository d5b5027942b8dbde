/*
 * Shows the user's vehicles as a switchable list. On construction it combines the stored vehicle
 * list with the selected-vehicle stream and rebuilds the items on every emission from either. It
 * publishes them through an ObservableList while dataState tracks loading, content or error.
 * Clicks open a switch-confirmation dialog, the vehicle profile, or an add-vehicle flow, and
 * deletion removes the item locally once the store confirms.
 */
package app.cars.viewmodel;

import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.resources.ResourceIds;
import app.session.rx.ProgressAwareErrorObserver;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.model.ListTitle;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.cars.ui.VehicleItem;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VehicleListViewModel extends BaseViewModel {

	/**
	 * Mixed item list: a title row followed by vehicle rows.
	 */
	private ObservableList<ModelAbstract> vehicles = new ObservableList<>();
	private final AppConfig config;
	private final UserStore userStore;
	private final ScreenPresenter navigator;

	public VehicleListViewModel(BaseActivity activity, AppConfig config,
		UserStore userStore, ScreenPresenter navigator) {
		super(activity);
		this.config = config;
		this.userStore = userStore;
		this.navigator = navigator;
		init();
	}

	private void loadVehicles() {
		dataState.setState(DataState.LOADING);
		// combineLatest waits for both sources to emit at least once, so the state stays LOADING
		// until a selected vehicle is also known.
		registerDisposable(
			Observable.combineLatest(
				userStore.getVehiclesHolder().observe(),
				userStore.getSelectedVehicleState(),
				this::buildItems
			)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::showVehicles, this::showError)
		);
	}

	/**
	 * Example: vehicles A and B with B selected give [title, A inactive, B active]; matching is by
	 * id, so selectedVehicle must not be null.
	 */
	protected List<ModelAbstract> buildItems(List<UserVehicle> userVehicles, UserVehicle selectedVehicle) {
		List<ModelAbstract> items = new ArrayList<>();
		items.add(new ListTitle(getContext().getResources().getString(ResourceIds.tap_to_switch)));
		for (UserVehicle userVehicle : userVehicles) {
			boolean isActive = userVehicle.getId().equals(selectedVehicle.getId());
			items.add(new VehicleItem(userVehicle, isActive));
		}
		return items;
	}

	public void deleteUserVehicle(UserVehicle userVehicle) {
		io.reactivex.Completable action = userStore
			.deleteVehicle(userVehicle.getId())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.doOnComplete(() -> vehicles.remove(userVehicle));

		ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity());
		action.subscribeWith(observer);
		registerDisposable((Disposable) observer);
	}

	public ObservableList<ModelAbstract> getObservableList() {
		return vehicles;
	}

	public void init() {
		loadVehicles();
	}

	public boolean isCanUseSeveralVehicles() {
		return config.isCanUseSeveralVehicles();
	}

	public void onAddVehicleClick() {
		// While the user store reports processing, the add-vehicle screen opens; otherwise the
		// connection-type screen opens.
		if (userStore.isProcessing()) {
			navigator.navigateToScreen(ServiceLocator.vehiclesFeature.addVehicleScreen());
		} else {
			navigator.navigateToScreen(ServiceLocator.carConnectFeature.connectTypeScreen());
		}
	}

	public void onVehicleClick(UserVehicle userVehicle) {
		new SwitchCarDialogHelper(getContext(), userStore).showConfirmDialog(userVehicle);
	}

	public void onVehicleInfoClick(UserVehicle userVehicle) {
		navigator.navigateToScreen(ServiceLocator.vehiclesFeature.profileScreen(userVehicle));
	}

	private void showVehicles(List<ModelAbstract> items) {
		vehicles.set(items);
		dataState.setState(items.isEmpty() ? DataState.EMPTY : DataState.CONTENT);
	}

	private void showError(Throwable error) {
		// The error is logged, passed to the navigator and shown as the error state; the
		// subscription then ends, so later store changes are not shown until init is called again.
		timber.log.Timber.e(error, "Can't load user's cars list");
		navigator.onError(error);
		dataState.setState(DataState.error(error));
	}

}
