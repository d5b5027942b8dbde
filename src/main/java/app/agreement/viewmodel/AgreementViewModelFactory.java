package app.agreement.viewmodel;

import app.agreement.service.AgreementService;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.f_2;

public final class AgreementViewModelFactory implements a_2<AgreementViewModel> {
	
	@Override
	public AgreementViewModel createInstance(f_2 scope) {
		getTargetScope(scope);
    	// All four dependencies must be bound in the scope; the constructor starts loading at
    	// once.
    	BaseActivity activity = scope.a(BaseActivity.class);
    	UserStore userStore = scope.a(UserStore.class);
    	NscRepository nscRepository = scope.a(NscRepository.class);
    	AgreementService agreementService = scope.a(AgreementService.class);
		return new AgreementViewModel(activity, userStore, nscRepository, agreementService);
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
