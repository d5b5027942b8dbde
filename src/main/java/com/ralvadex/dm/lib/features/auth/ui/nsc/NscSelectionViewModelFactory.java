/*
 * Toothpick factory for NscSelectionViewModel that pulls the activity and NscRepository from the
 * requested scope and passes them to the constructor. No member injection follows, and because
 * both scope flags are false every request yields a new view model.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class NscSelectionViewModelFactory implements Factory<NscSelectionViewModel> {

	@Override
	public Scope getTargetScope(Scope scope) {
		return scope;
	}

	@Override public boolean hasScopeAnnotation() {
		return false;
	}

	@Override
	public NscSelectionViewModel createInstance(Scope scope) {
		scope = getTargetScope(scope);
		BaseActivity activity = scope.getInstance(BaseActivity.class);
		NscRepository nscRepository = scope.getInstance(NscRepository.class);
		return new NscSelectionViewModel(activity, nscRepository);
	}

	@Override
	public boolean hasProvidesSingletonInScopeAnnotation() {
		return false;
	}

}
