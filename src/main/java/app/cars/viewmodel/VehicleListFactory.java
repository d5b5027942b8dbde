/*
 * Builds a VehicleListViewModel for Toothpick, resolving the activity, app config, user store and
 * navigator from the given scope.
 */
package app.cars.viewmodel;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class VehicleListFactory implements Factory<VehicleListViewModel> {

	@Override
	public VehicleListViewModel createInstance(Scope scope) {
		Scope targetScope = this.getTargetScope(scope);
		BaseActivity activity = targetScope.getInstance(BaseActivity.class);
		AppConfig config = targetScope.getInstance(AppConfig.class);
		UserStore userStore = targetScope.getInstance(UserStore.class);
		ScreenPresenter navigator = targetScope.getInstance(ScreenPresenter.class);
		// The constructor immediately starts loading vehicles, so all four dependencies must be
		// resolved before this point.
		VehicleListViewModel instance = new VehicleListViewModel(activity, config, userStore, navigator);
		return instance;
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	/**
	 * With both flags false, no scope is tied to this factory and each createInstance call returns
	 * a new view model.
	 */
	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}
}
