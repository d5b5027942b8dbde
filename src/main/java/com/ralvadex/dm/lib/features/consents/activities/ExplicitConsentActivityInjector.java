/*
 * Injects an ExplicitConsentActivity by running the shared ActivityInjector first and then taking
 * the navigator field from the scope as a ConsentsActivity.
 */
package com.ralvadex.dm.lib.features.consents.activities;

import app.consents.activity.ConsentsActivity;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ExplicitConsentActivityInjector implements MemberInjector<ExplicitConsentActivity> {
    private MemberInjector delegate = new ActivityInjector();

    @Override
    public void inject(ExplicitConsentActivity target, Scope scope) {
        delegate.inject(target, scope);
        target.navigator = scope.getInstance(ConsentsActivity.class);
    }
}
