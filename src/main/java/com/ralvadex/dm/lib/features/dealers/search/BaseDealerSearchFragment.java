package com.ralvadex.dm.lib.features.dealers.search;

import android.os.Bundle;

import app.client.mobile.core.common.auth.AuthSession;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.session.rx.ErrorReportingSuccessObserver;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;

import e.a.t;
import e.a.w.c.a_2;

import java.util.concurrent.TimeUnit;

/**
 * Base for screens that open the dealer search and receive the selected dealer
 */
public abstract class BaseDealerSearchFragment extends DealersBasePresenter {
  protected final ScreenPresenter screenPresenter;

  protected BaseDealerSearchFragment(BaseActivity baseActivity, DealersRepository dealersRepository,
                                     CarDataSource carDataSource, AuthSession authSession, ScreenPresenter screenPresenter) {
    super(baseActivity, dealersRepository, carDataSource, authSession, screenPresenter);
    this.screenPresenter = screenPresenter;
    // Both result codes 13 and 12 are handled the same way. They must be unregistered in
    // onDestroy.
    screenPresenter.registerResultListener(13, this::onDealerResult);
    screenPresenter.registerResultListener(12, this::onDealerResult);
  }

  protected void onDealerResult(Object result) {
    if (result instanceof Bundle) {
      Bundle bundle = (Bundle) result;
      if (bundle.containsKey("DEALER")) {
        DealerShort dealer = (DealerShort) bundle.getSerializable("DEALER");
        if (dealer != null) {
          // The selected dealer is delivered after 100 ms on the main thread, and errors go to the
          // error handler. The subscription is registered so it is disposed with this presenter.
          registerDisposable(t.b(dealer)
              .a(100L, TimeUnit.MILLISECONDS)
              .a(a_2.a())
              .a(this::onDealerSelected, l.a.a_2::a)
          );
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    screenPresenter.unregisterResultListener(13);
    screenPresenter.unregisterResultListener(12);
  }

  @Override
  public void onSearchClick() {
    t<GeoLocation> observable = getCurrentLocation()
        .a(a_2.a());
    ErrorReportingSuccessObserver<GeoLocation> remoteObserver
        = new ErrorReportingSuccessObserver<GeoLocation>(getBaseActivity()) {
      @Override
      public void onSuccess(GeoLocation location) {
        super.onSuccess(location);
        // Opens the dealers screen for a result with result code 3. The true flag is passed as the
        // last argument of dealersScreen.
        screenPresenter.navigateForResult(ServiceLocator.dealersFeature.dealersScreen(buildSearchInfo(location), true), 3);
      }
    };
    observable.c(remoteObserver);
    registerDisposable(remoteObserver);
  }
}
