/*
 * Fills EulasSettingActivity's injected fields: the shared ActivityInjector runs on the target
 * first, then the repository field is taken from the same scope as an AgreementService.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import app.agreement.service.AgreementService;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EulasSettingActivityInjector implements MemberInjector<EulasSettingActivity> {
	private MemberInjector baseInjector = new ActivityInjector();

	@Override
	public void inject(EulasSettingActivity target, Scope scope) {
		baseInjector.inject(target, scope);

		target.repository = scope.getInstance(AgreementService.class);
	}

}
