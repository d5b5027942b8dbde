/*
 * Injection goes through MembershipActivityInjector, since every injected field is inherited from
 * MembershipActivity. That chain runs ActivityInjector first and then sets the navigator and the
 * presenter.
 */
package com.ralvadex.dm.lib.features.membership.presentation.activity;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects the fields MembershipStateNotificationActivity inherits from MembershipActivity.
 */
public final class MembershipStateNotificationActivityInjector implements MemberInjector<MembershipStateNotificationActivity> {
    private final MemberInjector<MembershipActivity> superInjector = new MembershipActivityInjector();

    @Override
    public void inject(MembershipStateNotificationActivity target, Scope scope) {
        superInjector.inject(target, scope);
    }
}
