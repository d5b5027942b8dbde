/*
 * Wires a dealer search into a presenter. Clicking search first resolves the current location,
 * then opens the search screen for result code 13. The constructor registers onDealerResult for
 * codes 13 and 12. A returned Bundle holding a DealerShort under "DEALER" goes to onDealerSelected
 * on the main thread after a short delay. The listeners added in the constructor are removed in
 * onDestroy, and each Rx subscription here is passed to registerDisposable.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import android.os.Bundle;

import app.location.AuthSession;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.session.rx.ErrorReportingSuccessObserver;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Base for screens that open the dealer search and receive the selected dealer
 */
public abstract class BaseDealerSearchFragment extends DealersBasePresenter {
  /**
   * Kept so that the constructor, onSearchClick and onDestroy all use the same presenter that is
   * also handed to the superclass.
   */
  protected final ScreenPresenter screenPresenter;

  protected BaseDealerSearchFragment(BaseActivity baseActivity, DealersRepository dealersRepository,
                                     CarDataSource carDataSource, AuthSession authSession, ScreenPresenter screenPresenter) {
    super(baseActivity, dealersRepository, carDataSource, authSession, screenPresenter);
    this.screenPresenter = screenPresenter;
    screenPresenter.setResultListener(13, this::onDealerResult);
    screenPresenter.setResultListener(12, this::onDealerResult);
  }

  /**
   * Ignores anything that is not a Bundle with a non-null "DEALER" entry. The value from
   * getSerializable is cast straight to DealerShort, so that key must hold one.
   */
  protected void onDealerResult(Object result) {
    if (result instanceof Bundle) {
      Bundle bundle = (Bundle) result;
      if (bundle.containsKey("DEALER")) {
        DealerShort dealer = (DealerShort) bundle.getSerializable("DEALER");
        if (dealer != null) {
          // Single.delay runs its timer on RxJava's computation scheduler, so observeOn moves
          // onDealerSelected back to the main thread. A failure is only logged at debug level
          // through Timber.
          registerDisposable(Single.just(dealer)
              .delay(100L, TimeUnit.MILLISECONDS)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(this::onDealerSelected, timber.log.Timber::d)
          );
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes the two codes registered in the constructor, one call for each.
    screenPresenter.removeResultListener(13);
    screenPresenter.removeResultListener(12);
  }

  @Override
  public void onSearchClick() {
    Single<GeoLocation> observable = getCurrentLocation()
        .observeOn(AndroidSchedulers.mainThread());
    ErrorReportingSuccessObserver<GeoLocation> remoteObserver
        = new ErrorReportingSuccessObserver<GeoLocation>(getBaseActivity()) {
      @Override
      public void onSuccess(GeoLocation location) {
        super.onSuccess(location);
        // Opens the dealers screen for a result with result code 13. The true flag is passed as the
        // last argument of dealersScreen.
        screenPresenter.navigateForResult(ServiceLocator.dealersFeature.searchScreen(buildSearchInfo(location), true), 13);
      }
    };
    // Subscribes before registering, so the observer given to registerDisposable is already
    // attached to the location request.
    observable.subscribeWith(remoteObserver);
    registerDisposable(remoteObserver);
  }
}
