/*
 * Injects a PrivacyPolicyListFragment in two steps. First FragmentInjector runs on the target with
 * the same scope, and then the list view model is looked up in that scope and assigned to the
 * fragment's viewModel field.
 */
package app.agreement.privacy.list;

import app.agreement.viewmodel.PrivacyPolicyListViewModel;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PrivacyPolicyListMembersInjector implements MemberInjector<PrivacyPolicyListFragment> {

	private MemberInjector baseInjector = new FragmentInjector();
	
	@Override
	public void inject(PrivacyPolicyListFragment target, Scope scope) {
		baseInjector.inject(target, scope);
		target.viewModel = scope.getInstance(PrivacyPolicyListViewModel.class);
	}

}
