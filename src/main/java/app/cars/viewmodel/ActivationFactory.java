/*
 * Builds a VehicleProfilePresenter for the Toothpick dependency-injection library by pulling seven
 * dependencies from the given scope and passing them to the constructor.
 */
package app.cars.viewmodel;

import app.activation.error.VehicleViewModel;
import app.analytics.AnalyticsTracker;
import app.consents.data.ConsentsRepository;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class ActivationFactory implements Factory<VehicleProfilePresenter> {

	@Override
	public VehicleProfilePresenter createInstance(Scope scope) {
		// getTargetScope returns the passed scope unchanged, so every dependency is resolved from
		// the caller's own scope.
		Scope targetScope = this.getTargetScope(scope);
		BaseActivity activity = targetScope.getInstance(BaseActivity.class);
		UserStore userStore = targetScope.getInstance(UserStore.class);
		VehicleViewModel vehicleRepository = targetScope.getInstance(VehicleViewModel.class);
		AnalyticsTracker analytics = targetScope.getInstance(AnalyticsTracker.class);
		ScreenPresenter screenPresenter = targetScope.getInstance(ScreenPresenter.class);
		AppConfig appConfig = targetScope.getInstance(AppConfig.class);
		ConsentsRepository consentsRepository = targetScope.getInstance(ConsentsRepository.class);
		// Constructor arguments are positional, so their order here must match the
		// VehicleProfilePresenter constructor.
		VehicleProfilePresenter instance = new VehicleProfilePresenter(activity, userStore,
			vehicleRepository, analytics, screenPresenter, appConfig, consentsRepository);
		return instance;
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	/**
	 * Both flags return false, so the factory declares no scope binding, and each createInstance
	 * call builds a new presenter.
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
