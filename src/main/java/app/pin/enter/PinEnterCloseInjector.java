/*
 * Injects a PinEnterCloseViewModel: PinEnterInjector runs first, then analytics is set from the
 * same scope.
 */
package app.pin.enter;

import app.analytics.AnalyticsTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinEnterCloseInjector implements MemberInjector<PinEnterCloseViewModel> {

  private MemberInjector delegate = new PinEnterInjector();

  @Override public void inject(PinEnterCloseViewModel targetObject, Scope scope) {
    delegate.inject(targetObject, scope);
    targetObject.analytics = scope.getInstance(AnalyticsTracker.class);
  }
}
