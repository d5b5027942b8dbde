package app.cars.viewmodel;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.f_2;

/**
 * Builds a VehicleListViewModel from the activity, config, user store and navigator found in the
 * given scope.
 */
public final class VehicleListFactory implements a_2<VehicleListViewModel> {

	@Override
	public VehicleListViewModel createInstance(f_2 scope) {
		f_2 targetScope = this.getTargetScope(scope);
		BaseActivity activity = targetScope.a(BaseActivity.class);
		AppConfig config = targetScope.a(AppConfig.class);
		UserStore userStore = targetScope.a(UserStore.class);
		ScreenPresenter navigator = targetScope.a(ScreenPresenter.class);
		VehicleListViewModel instance = new VehicleListViewModel(activity, config, userStore, navigator);
		return instance;
	}

	@Override
	public f_2 getTargetScope(f_2 scope) {
		// Resolves dependencies from the caller's scope itself rather than a parent or named
		// scope.
		return scope;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}
}
