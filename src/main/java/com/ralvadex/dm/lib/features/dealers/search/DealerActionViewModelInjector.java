package com.ralvadex.dm.lib.features.dealers.search;

import app.client.mobile.core.common.analytics.AnalyticsTracker;
import app.guest.data.CarDataSource;
import serverconfig.sync.AppStatusChecker;
import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;

import m.e_2;
import m.f_2;

/**
 * Injects dependencies into DealerActionViewModel
 * after it was instantiated
 */
public final class DealerActionViewModelInjector implements e_2<DealerActionViewModel> {
  @Override
  public void inject(DealerActionViewModel instance, f_2 scope) {
    // Fields are assigned after construction, so they are still null while the
    // DealerActionViewModel constructor runs and must not be used there.
    instance.analyticsTracker = scope.a(AnalyticsTracker.class);
    // The dealer comes from the scope, so a DealerShort must be bound in it before injection.
    instance.dealer = scope.a(DealerShort.class);
    instance.servicesPresenter = scope.a(ServicesPresenter.class);
    instance.appStatusChecker = scope.a(AppStatusChecker.class);
    instance.carDataSource = scope.a(CarDataSource.class);
    instance.appConfig = scope.a(AppConfig.class);
  }
}
