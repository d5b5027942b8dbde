/*
 * Assigns the package-visible navigator and analytics fields of HealthContactDealerViewModel from
 * the scope, after its constructor has run.
 */
package app.health.check.presenter;

import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HealthContactDealerMembersInjector implements MemberInjector<HealthContactDealerViewModel> {
  @Override
  public void inject(HealthContactDealerViewModel instance, Scope scope) {
    instance.navigator = scope.getInstance(ScreenPresenter.class);
    instance.analytics = scope.getInstance(AnalyticsTracker.class);
  }
}
