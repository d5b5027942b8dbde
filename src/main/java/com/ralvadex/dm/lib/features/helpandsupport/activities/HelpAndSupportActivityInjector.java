package com.ralvadex.dm.lib.features.helpandsupport.activities;

import app.helpsupport.nav.HelpAndSupportRouter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import m.e_2;
import m.f_2;

final public class HelpAndSupportActivityInjector implements e_2<HelpAndSupportActivity> {

	private e_2 baseInjector;

	public HelpAndSupportActivityInjector() {
		baseInjector = new ActivityInjector();
	}

	@Override
	public void inject(HelpAndSupportActivity instance, f_2 openScopes) {
		// The base activity fields are injected first, then this screen's own router.
		baseInjector.inject(instance, openScopes);

		instance.navigator = openScopes.a(HelpAndSupportRouter.class);
	}
}
