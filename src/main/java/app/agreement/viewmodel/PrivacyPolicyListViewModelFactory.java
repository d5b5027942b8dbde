/*
 * Toothpick factory that builds PrivacyPolicyListViewModel from the activity, ScreenPresenter and
 * AgreementService found in the given scope; the constructor starts loading the policies at once.
 * No scope or singleton annotation is declared, and AgreementModule binds the type without
 * scoping.
 */
package app.agreement.viewmodel;

import app.agreement.service.AgreementService;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class PrivacyPolicyListViewModelFactory implements Factory<PrivacyPolicyListViewModel> {
	
	@Override
	public PrivacyPolicyListViewModel createInstance(Scope scope) {
		getTargetScope(scope);
    	BaseActivity activity = scope.getInstance(BaseActivity.class);
    	ScreenPresenter router = scope.getInstance(ScreenPresenter.class);
    	AgreementService agreementService = scope.getInstance(AgreementService.class);
		return new PrivacyPolicyListViewModel(activity, router, agreementService);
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
