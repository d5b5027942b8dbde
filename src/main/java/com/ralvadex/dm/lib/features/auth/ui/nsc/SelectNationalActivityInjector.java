/*
 * Injects a SelectNationalActivity: the shared activity injector fills the base fields first, then
 * the activity's nscRepository is taken from the scope for use when its view model is built.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectNationalActivityInjector implements MemberInjector<SelectNationalActivity>{

	private MemberInjector delegate = new ActivityInjector();

	@Override
	public void inject(SelectNationalActivity target, Scope scope) {
		delegate.inject(target, scope);
		target.nscRepository = scope.getInstance(NscRepository.class);
	}

}
