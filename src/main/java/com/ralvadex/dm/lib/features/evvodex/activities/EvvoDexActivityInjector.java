package com.ralvadex.dm.lib.features.evvodex.activities;

import app.evvodex.presenter.EvvoDexPresenter;
import app.base.mobile.lib.features.evvodex.navigation.EvvoDexFlow;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injector for {@link EvvoDexActivity}. */
public final class EvvoDexActivityInjector implements MemberInjector<EvvoDexActivity> {

	private MemberInjector baseInjector;

	public EvvoDexActivityInjector() {
		baseInjector = new com.ralvadex.dm.lib.commons.activities.ActivityInjector();
	}

	@Override
	public void inject(EvvoDexActivity target, Scope scope) {
		baseInjector.inject(target, scope);
		// onCreate calls this presenter without a null check, so the scope must be able to provide
		// EvvoDexPresenter.
		target.presenter = scope.getInstance(EvvoDexPresenter.class);
		target.navigator = scope.getInstance(EvvoDexFlow.class);
	}
}
