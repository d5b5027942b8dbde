/*
 * Fills six fields of a DealerActionViewModel from a Toothpick scope after it has been
 * constructed, each by its class binding, so none of them is set while its constructor runs.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.analytics.AnalyticsTracker;
import app.guest.data.CarDataSource;
import serverconfig.sync.AppStatusChecker;
import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects dependencies into DealerActionViewModel
 * after it was instantiated
 */
public final class DealerActionViewModelInjector implements MemberInjector<DealerActionViewModel> {
  @Override
  public void inject(DealerActionViewModel instance, Scope scope) {
    // Assigns the fields directly, so DealerActionViewModel must keep them non-private and visible
    // to this package.
    instance.analyticsTracker = scope.getInstance(AnalyticsTracker.class);
    instance.dealer = scope.getInstance(DealerShort.class);
    instance.servicesPresenter = scope.getInstance(ServicesPresenter.class);
    instance.appStatusChecker = scope.getInstance(AppStatusChecker.class);
    instance.carDataSource = scope.getInstance(CarDataSource.class);
    instance.appConfig = scope.getInstance(AppConfig.class);
  }
}
