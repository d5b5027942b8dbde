package app.agreement.navigation;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

/**
 * Needs a BaseActivity in the scope; a new screen router is returned on every call.
 */
public final class PrivacyPolicyListScreenFactory implements a_2<PrivacyPolicyListScreen> {
	
	@Override
	public PrivacyPolicyListScreen createInstance(f_2 scope) {
		getTargetScope(scope);
    	BaseActivity activity = scope.a(BaseActivity.class);
    	return new PrivacyPolicyListScreen(activity);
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
