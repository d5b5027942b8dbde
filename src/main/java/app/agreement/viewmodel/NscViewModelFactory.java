/*
 * Toothpick factory that builds PrivacyPolicyLinkViewModel from the NscRepository in the given
 * scope; construction subscribes to the selected company at once. It declares no scope or
 * singleton annotation, which leaves scoping to the singletonInScope binding in NscModule.
 */
package app.agreement.viewmodel;

import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class NscViewModelFactory implements Factory<PrivacyPolicyLinkViewModel> {
	
	@Override
	public PrivacyPolicyLinkViewModel createInstance(Scope scope) {
		getTargetScope(scope);
    	NscRepository nscRepository = scope.getInstance(NscRepository.class);
		return new PrivacyPolicyLinkViewModel(nscRepository);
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
