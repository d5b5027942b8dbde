package app.cars.viewmodel;

import app.activation.error.VehicleViewModel;
import app.analytics.AnalyticsTracker;
import app.consents.data.ConsentsRepository;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.f_2;

/**
 * Despite its name, builds a VehicleProfilePresenter, resolving all seven constructor arguments
 * from the scope.
 */
public final class ActivationFactory implements a_2<VehicleProfilePresenter> {

	@Override
	public VehicleProfilePresenter createInstance(f_2 scope) {
		f_2 targetScope = this.getTargetScope(scope);
		BaseActivity activity = targetScope.a(BaseActivity.class);
		UserStore userStore = targetScope.a(UserStore.class);
		VehicleViewModel vehicleRepository = targetScope.a(VehicleViewModel.class);
		AnalyticsTracker analytics = targetScope.a(AnalyticsTracker.class);
		ScreenPresenter screenPresenter = targetScope.a(ScreenPresenter.class);
		AppConfig appConfig = targetScope.a(AppConfig.class);
		ConsentsRepository consentsRepository = targetScope.a(ConsentsRepository.class);
		// Argument order must match the presenter's constructor: activity, user store, vehicle
		// repository, analytics, screen presenter, config, consents repository.
		VehicleProfilePresenter instance = new VehicleProfilePresenter(activity, userStore,
			vehicleRepository, analytics, screenPresenter, appConfig, consentsRepository);
		return instance;
	}

	@Override
	public f_2 getTargetScope(f_2 scope) {
		return scope;
	}

	@Override
	public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		// No singleton flag, so each request creates a new presenter.
		return false;
	}
}
