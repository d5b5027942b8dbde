/*
 * Sets PinCreateViewModel's analytics field from the Toothpick scope after the view model has been
 * constructed.
 */
package app.pin.create;

import app.analytics.AnalyticsTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PinCreateViewModelInjector implements MemberInjector<PinCreateViewModel> {

  @Override public void inject(PinCreateViewModel targetObject, Scope scope) {

    targetObject.analytics = scope.getInstance(AnalyticsTracker.class);
  }
}
