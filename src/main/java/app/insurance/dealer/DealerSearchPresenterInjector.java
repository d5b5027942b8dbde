package app.insurance.dealer;

import app.analytics.AnalyticsTracker;
import c.c.a.a.w.m.insurancepresenters.InsurancePresenter;
import app.insurance.screens.InsuranceDetailsPresenter;

import m.e_2;
import m.f_2;

/**
 * Fills the package-visible fields after construction. Every type must already be bound in the
 * scope.
 */
public final class DealerSearchPresenterInjector implements e_2<DealerSearchPresenter> {
    @Override public void inject(DealerSearchPresenter object, f_2 mvScope) {
        object.analytics = mvScope.a(AnalyticsTracker.class);
        object.detailsPresenter = mvScope.a(InsuranceDetailsPresenter.class);
        object.dealerSelection = mvScope.a(InsurancePresenter.class);
    }
}
