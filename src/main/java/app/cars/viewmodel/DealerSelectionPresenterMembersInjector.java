/*
 * Sets AddCarViewModel's analytics tracker, UI messenger and measurement converter from the scope.
 * It writes the fields directly, so they cannot be private, and it runs only after the factory has
 * built the instance.
 */
package app.cars.viewmodel;

import app.analytics.AnalyticsTracker;
import app.core2.MeasurementConverter;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerSelectionPresenterMembersInjector implements MemberInjector<AddCarViewModel> {
  public DealerSelectionPresenterMembersInjector() {
  }

  public void inject(AddCarViewModel instance, Scope scope) {
    instance.analytics = scope.getInstance(AnalyticsTracker.class);
    instance.uiMessenger = scope.getInstance(UiMessenger.class);
    instance.measurementConverter = scope.getInstance(MeasurementConverter.class);
  }
}
