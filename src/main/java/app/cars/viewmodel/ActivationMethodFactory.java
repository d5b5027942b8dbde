package app.cars.viewmodel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Despite its name, builds a WithoutTelematicsViewModel and then fills its injected fields.
 */
public final class ActivationMethodFactory implements a_2<WithoutTelematicsViewModel> {

	private e_2<WithoutTelematicsViewModel> injector = new ActivationInjector();


	@Override
	public WithoutTelematicsViewModel createInstance(f_2 scope) {
		f_2 targetScope = this.getTargetScope(scope);
		BaseActivity activity = targetScope.a(BaseActivity.class);
		WithoutTelematicsViewModel instance = new WithoutTelematicsViewModel(activity);
		// Injection runs after construction, so the constructor must not use analytics.
		this.injector.inject(instance, scope);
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
		return false;
	}
}
