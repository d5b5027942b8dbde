package app.auth.fingerprint;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds FingerprintDialogFragment for the m_2 scope: no scope annotation, and a new instance on
 * every call.
 */
public final class FingerprintDialogProvider implements a_2<FingerprintDialogFragment> {

	private e_2<FingerprintDialogFragment> injector = new FingerprintDialogInjector();

	@Override public FingerprintDialogFragment createInstance(f_2 scope) {
		// The result is ignored; the dialog is injected into the scope it was given.
		getTargetScope(scope);
		FingerprintDialogFragment instance = new FingerprintDialogFragment();
		injector.inject(instance, scope);
		return instance;
	}

	@Override public f_2 getTargetScope(f_2 scope) {
		return scope;
	}

	@Override public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

	@Override public boolean hasScopeAnnotation() {
		return false;
	}
}
