/*
 * Toothpick factory that builds PrivacyPolicyListScreen from the BaseActivity found in the given
 * scope. It reports no scope annotation and no singleton annotation, and getTargetScope returns
 * the scope it receives.
 */
package app.agreement.navigation;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class PrivacyPolicyListScreenFactory implements Factory<PrivacyPolicyListScreen> {
	
	@Override
	public PrivacyPolicyListScreen createInstance(Scope scope) {
		getTargetScope(scope);
    	BaseActivity activity = scope.getInstance(BaseActivity.class);
    	return new PrivacyPolicyListScreen(activity);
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
