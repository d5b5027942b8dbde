/*
 * Delegates to MembershipActivityInjector because the subclass declares no fields of its own. Any
 * injected field added here would need its own assignment after that call.
 */
package com.ralvadex.dm.lib.features.membership.presentation.activity;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects the fields MembershipDetailsActivity inherits from MembershipActivity.
 */
public final class MembershipDetailsActivityInjector implements MemberInjector<MembershipDetailsActivity> {
    private final MemberInjector<MembershipActivity> superInjector = new MembershipActivityInjector();

    @Override
    public void inject(MembershipDetailsActivity target, Scope scope) {
        superInjector.inject(target, scope);
    }
}
