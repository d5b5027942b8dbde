/*
 * Toothpick factory for FingerprintAuthenticator. It takes the BaseActivity bound in the given
 * scope for the constructor, then sets analytics and fingerprintSensor through
 * FingerprintHelperInjector before returning, so callers get a usable object. Both annotation
 * checks return false, so the instance is not tied to a scope.
 */
package app.auth.fingerprint;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FingerprintHelperProvider implements Factory<FingerprintAuthenticator> {

	private MemberInjector<FingerprintAuthenticator> injector = new FingerprintHelperInjector();

	@Override public FingerprintAuthenticator createInstance(Scope scope) {
		getTargetScope(scope);
		FingerprintAuthenticator instance = new FingerprintAuthenticator(scope.getInstance(BaseActivity.class));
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
