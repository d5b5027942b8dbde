/*
 * Fills a HelpAndSupportActivity from a Toothpick scope. The fields common to activities are set
 * through ActivityInjector first, then the HelpAndSupportRouter used as navigator.
 */
package com.ralvadex.dm.lib.features.helpandsupport.activities;

import app.helpsupport.nav.HelpAndSupportRouter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

final public class HelpAndSupportActivityInjector implements MemberInjector<HelpAndSupportActivity> {

	private MemberInjector baseInjector;

	public HelpAndSupportActivityInjector() {
		baseInjector = new ActivityInjector();
	}

	@Override
	public void inject(HelpAndSupportActivity instance, Scope openScopes) {
		baseInjector.inject(instance, openScopes);

		instance.navigator = openScopes.getInstance(HelpAndSupportRouter.class);
	}
}
