/*
 * Fills PushNotificationHandler's fields after NotificationHandlerFactory has constructed it, so
 * none of them are set while its constructor runs. Each value is fetched by type from the root
 * scope that the factory passes in.
 */
package app.core;

import app.analytics.AnalyticsTracker;
import app.guest.data.CarDataSource;
import c.c.a.a.w.l.inbox.repository.MessageRepository;
import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationHandlerInjector implements MemberInjector<PushNotificationHandler> {
  @Override
  public void inject(PushNotificationHandler target, Scope scope) {
    target.analytics = scope.getInstance(AnalyticsTracker.class);
    target.userStore = scope.getInstance(UserStore.class);
    target.dealersRepository = scope.getInstance(DealerService2.class);
    target.rccApi = scope.getInstance(RccApi.class);
    // Lookup is by type only: appComponent gets a ServicesPresenter and, below, authManager gets a
    // MessageRepository.
    target.appComponent = scope.getInstance(ServicesPresenter.class);
    target.authManager = scope.getInstance(MessageRepository.class);
    target.config = scope.getInstance(AppConfig.class);
    target.vehicleRepository = scope.getInstance(CarDataSource.class);
  }
}
