/*
 * Fills a SelectNationalFragment: the base fragment injector runs first, then the fragment's
 * viewModel is taken from the same Toothpick scope.
 */
package com.ralvadex.dm.lib.features.auth.ui.nsc;

import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NscInjector implements MemberInjector<SelectNationalFragment>{

	private MemberInjector delegate = new FragmentInjector();

	@Override
	public void inject(SelectNationalFragment target, Scope scope) {
		delegate.inject(target, scope);
		target.viewModel = scope.getInstance(SelectNationalViewModel.class);
	}

}
