package app.agreement.viewmodel;

import app.agreement.service.AgreementService;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

public final class PrivacyPolicyListViewModelFactory implements a_2<PrivacyPolicyListViewModel> {
	
	@Override
	public PrivacyPolicyListViewModel createInstance(f_2 scope) {
		getTargetScope(scope);
    	// Needs the activity, the screen presenter and the agreement service in the scope.
    	BaseActivity activity = scope.a(BaseActivity.class);
    	ScreenPresenter router = scope.a(ScreenPresenter.class);
    	AgreementService agreementService = scope.a(AgreementService.class);
		return new PrivacyPolicyListViewModel(activity, router, agreementService);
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
