/*
 * Toothpick member injector that sets PinEnterViewModel's package-private analytics field from the
 * given scope.
 */
package app.pin.enter;

import app.analytics.AnalyticsTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinEnterInjector implements MemberInjector<PinEnterViewModel> {
  @Override
  public void inject(PinEnterViewModel pinEnterViewModel, Scope scope) {
    pinEnterViewModel.analytics = scope.getInstance(AnalyticsTracker.class);
  }
}
