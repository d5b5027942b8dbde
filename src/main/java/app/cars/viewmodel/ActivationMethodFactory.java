/*
 * Creates a WithoutTelematicsViewModel for Toothpick: it resolves the activity for the
 * constructor, then runs ActivationInjector to set the analytics field.
 */
package app.cars.viewmodel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ActivationMethodFactory implements Factory<WithoutTelematicsViewModel> {

	/**
	 * Assigns the analytics field, which the constructor leaves unset.
	 */
	private MemberInjector<WithoutTelematicsViewModel> injector = new ActivationInjector();


	@Override
	public WithoutTelematicsViewModel createInstance(Scope scope) {
		Scope targetScope = this.getTargetScope(scope);
		BaseActivity activity = targetScope.getInstance(BaseActivity.class);
		WithoutTelematicsViewModel instance = new WithoutTelematicsViewModel(activity);
		// Injection must finish before the instance is returned, because onWithoutTelematicsClick
		// reads analytics; scope and targetScope are the same object here.
		this.injector.inject(instance, scope);
		return instance;
	}

	@Override
	public Scope getTargetScope(Scope scope) {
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
