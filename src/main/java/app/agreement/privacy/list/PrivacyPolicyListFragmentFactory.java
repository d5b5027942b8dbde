package app.agreement.privacy.list;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a new fragment on every call; neither scope flag is set, so no instance is cached in the
 * scope.
 */
public final class PrivacyPolicyListFragmentFactory implements a_2<PrivacyPolicyListFragment> {
	
	private e_2<PrivacyPolicyListFragment> membersInjector = new PrivacyPolicyListMembersInjector();
	
	@Override
	public PrivacyPolicyListFragment createInstance(f_2 scope) {
		getTargetScope(scope);
		PrivacyPolicyListFragment target = new PrivacyPolicyListFragment();
    	// Injection runs after construction, so the view model field is still null inside the
    	// fragment constructor.
    	membersInjector.inject(target, scope);
    	return target;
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
