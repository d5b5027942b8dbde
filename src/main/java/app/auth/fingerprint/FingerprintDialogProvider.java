/*
 * Toothpick factory that builds a FingerprintDialogFragment with its no-argument constructor and
 * fills its sensor and crypto fields through FingerprintDialogInjector. The target scope is the
 * passed scope itself, and both annotation checks return false, so the instance is not tied to a
 * scope.
 */
package app.auth.fingerprint;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FingerprintDialogProvider implements Factory<FingerprintDialogFragment> {

	private MemberInjector<FingerprintDialogFragment> injector = new FingerprintDialogInjector();

	@Override public FingerprintDialogFragment createInstance(Scope scope) {
		getTargetScope(scope);
		FingerprintDialogFragment instance = new FingerprintDialogFragment();
		injector.inject(instance, scope);
		return instance;
	}

	@Override public Scope getTargetScope(Scope scope) {
		return scope;
	}

	@Override public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override public boolean hasScopeAnnotation() {
		return false;
	}
}
