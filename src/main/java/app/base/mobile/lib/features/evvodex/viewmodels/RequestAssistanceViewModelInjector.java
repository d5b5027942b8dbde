/*
 * Toothpick member injector that sets the view model's repository and analytics fields from the
 * scope; it must run after construction and before either click handler.
 */
package app.base.mobile.lib.features.evvodex.viewmodels;

import app.analytics.AnalyticsTracker;
import app.evvodex.data.EvvoDexRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RequestAssistanceViewModelInjector implements MemberInjector<RequestAssistanceViewModel> {

    @Override
    public void inject(RequestAssistanceViewModel target, Scope scope) {
        target.repository = scope.getInstance(EvvoDexRepository.class);
        target.analytics = scope.getInstance(AnalyticsTracker.class);
    }
}
