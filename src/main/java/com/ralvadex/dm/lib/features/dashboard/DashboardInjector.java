/*
 * Fills the dependency fields of a DashboardViewModel from a Toothpick scope after the object has
 * been built, looking up each one by its class. DashboardProvider runs this on every instance it
 * creates.
 */
package com.ralvadex.dm.lib.features.dashboard;

import app.ui.geo.Geocoder;
import app.core2.MeasurementConverter;
import app.analytics.AnalyticsTracker;
import app.navigation.ScreenPresenter;
import app.scorechart.StatisticsRepository;
import com.ralvadex.dm.lib.features.dashboard.navigation.DashboardController;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DashboardInjector implements MemberInjector<DashboardViewModel> {

  @Override
  public void inject(DashboardViewModel actual, Scope scope) {
    // The fields are written directly, so they must stay visible to this class in the same
    // package. Each lookup is independent, so the order of these lines does not matter.
    actual.apiRemoto = scope.getInstance(RccApi.class);
    actual.geocodingApi = scope.getInstance(Geocoder.class);
    actual.wizard = scope.getInstance(DashboardController.class);
    actual.router = scope.getInstance(ScreenPresenter.class);
    actual.analytics = scope.getInstance(AnalyticsTracker.class);
    actual.scoreStore = scope.getInstance(StatisticsRepository.class);
    actual.dashboardFeatureToggle = scope.getInstance(DashboardFeatureToggle.class);
    actual.valuesConverter = scope.getInstance(MeasurementConverter.class);
    
  }

}
