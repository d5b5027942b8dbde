package app.agreement.privacy.list;

import app.agreement.viewmodel.PrivacyPolicyListViewModel;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

public final class PrivacyPolicyListMembersInjector implements e_2<PrivacyPolicyListFragment> {

	private e_2 baseInjector = new FragmentInjector();
	
	@Override
	public void inject(PrivacyPolicyListFragment target, f_2 scope) {
		// The base fragment fields are injected first, then the list view model is read from the
		// same scope.
		baseInjector.inject(target, scope);
		target.viewModel = scope.a(PrivacyPolicyListViewModel.class);
	}

}
