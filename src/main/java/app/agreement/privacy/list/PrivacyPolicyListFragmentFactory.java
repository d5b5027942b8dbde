/*
 * Toothpick factory that creates PrivacyPolicyListFragment through its no-argument constructor and
 * then runs PrivacyPolicyListMembersInjector on it, so the view model is filled from the scope
 * before the fragment is returned. No scope or singleton annotation is reported, and each
 * createInstance call builds a new fragment.
 */
package app.agreement.privacy.list;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PrivacyPolicyListFragmentFactory implements Factory<PrivacyPolicyListFragment> {
	
	private MemberInjector<PrivacyPolicyListFragment> membersInjector = new PrivacyPolicyListMembersInjector();
	
	@Override
	public PrivacyPolicyListFragment createInstance(Scope scope) {
		getTargetScope(scope);
		PrivacyPolicyListFragment target = new PrivacyPolicyListFragment();
    	membersInjector.inject(target, scope);
    	return target;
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
