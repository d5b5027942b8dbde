package app.cars.viewmodel;

import app.analytics.AnalyticsTracker;
import app.core2.MeasurementConverter;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import m.e_2;
import m.f_2;

public final class DealerSelectionPresenterMembersInjector implements e_2<DealerSelectionPresenter> {
  public DealerSelectionPresenterMembersInjector() {
  }

  /**
   * Field injection run after construction; these fields stay null until it runs.
   */
  public void inject(DealerSelectionPresenter instance, f_2 scope) {
    instance.analytics = scope.a(AnalyticsTracker.class);
    instance.uiMessenger = scope.a(UiMessenger.class);
    instance.measurementConverter = scope.a(MeasurementConverter.class);
  }
}
