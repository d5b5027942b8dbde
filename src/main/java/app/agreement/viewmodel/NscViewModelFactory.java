package app.agreement.viewmodel;

import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import m.a_2;
import m.f_2;

public final class NscViewModelFactory implements a_2<PrivacyPolicyLinkViewModel> {
	
	@Override
	public PrivacyPolicyLinkViewModel createInstance(f_2 scope) {
		getTargetScope(scope);
    	// NscRepository must be bound in the scope; each call makes a new link view model.
    	NscRepository nscRepository = scope.a(NscRepository.class);
		return new PrivacyPolicyLinkViewModel(nscRepository);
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
