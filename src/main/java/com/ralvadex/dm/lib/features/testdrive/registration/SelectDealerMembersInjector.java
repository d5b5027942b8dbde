/*
 * Sets the two injected fields of a SelectDealerPresenter, its analytics and the registration
 * presenter it reports to, from a Toothpick scope.
 */
package com.ralvadex.dm.lib.features.testdrive.registration;

import app.analytics.AnalyticsTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectDealerMembersInjector implements MemberInjector<SelectDealerPresenter> {
    public SelectDealerMembersInjector() {
    }

    @Override
    public final void inject(SelectDealerPresenter selectDealerPresenter, Scope scope) {
        selectDealerPresenter.analytics = scope.getInstance(AnalyticsTracker.class);
        // Every later read of the service record, and every back or dealer event, goes through
        // this registration presenter.
        selectDealerPresenter.presenter = scope.getInstance(TestDriveRegistrationPresenter.class);
    }
}
