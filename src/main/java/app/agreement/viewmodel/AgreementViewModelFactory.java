/*
 * Toothpick factory for AgreementViewModel. It reads the activity, user store, company repository
 * and agreement service from the given scope and passes them to the constructor, which starts
 * loading at once. The factory declares no scope or singleton annotation of its own; the
 * singletonInScope binding in AgreementModule is what keeps one instance per scope.
 */
package app.agreement.viewmodel;

import app.agreement.service.AgreementService;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class AgreementViewModelFactory implements Factory<AgreementViewModel> {
	
	@Override
	public AgreementViewModel createInstance(Scope scope) {
		getTargetScope(scope);
    	BaseActivity activity = scope.getInstance(BaseActivity.class);
    	UserStore userStore = scope.getInstance(UserStore.class);
    	NscRepository nscRepository = scope.getInstance(NscRepository.class);
    	AgreementService agreementService = scope.getInstance(AgreementService.class);
		return new AgreementViewModel(activity, userStore, nscRepository, agreementService);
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
