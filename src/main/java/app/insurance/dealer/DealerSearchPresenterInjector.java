/*
 * Sets DealerSearchPresenter's injected fields from a Toothpick scope after construction: the
 * analytics tracker, the flow presenter and the insurance record holder. It must run before the
 * presenter handles events.
 */
package app.insurance.dealer;

import app.analytics.AnalyticsTracker;
import c.c.a.a.w.m.insurancepresenters.InsurancePresenter;
import app.insurance.screens.InsuranceDetailsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerSearchPresenterInjector implements MemberInjector<DealerSearchPresenter> {
    @Override public void inject(DealerSearchPresenter object, Scope mvScope) {
        object.analytics = mvScope.getInstance(AnalyticsTracker.class);
        object.detailsPresenter = mvScope.getInstance(InsuranceDetailsPresenter.class);
        object.dealerSelection = mvScope.getInstance(InsurancePresenter.class);
    }
}
