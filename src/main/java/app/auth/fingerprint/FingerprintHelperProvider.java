package app.auth.fingerprint;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds FingerprintAuthenticator with the scope's BaseActivity, then injects its other fields.
 * There is no scope annotation, so each call creates a new instance.
 */
public final class FingerprintHelperProvider implements a_2<FingerprintAuthenticator> {

	private e_2<FingerprintAuthenticator> injector = new FingerprintHelperInjector();

	@Override public FingerprintAuthenticator createInstance(f_2 scope) {
		getTargetScope(scope);
		FingerprintAuthenticator instance = new FingerprintAuthenticator(scope.a(BaseActivity.class));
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
