/*
 * Dealer search screen inside the credit flow. The base fragment drives paging and calls back into
 * this class for data, while this class narrows every query to the catalog vehicle in the credit
 * flow's service record. Screen opening, back presses and dealer choices are logged to analytics,
 * and back and select are handed to the shared CreditDetailsViewModel. Because creditFlow is set
 * by field injection, the fetch and search-info methods depend on it being injected and on the
 * service record already holding a catalog vehicle.
 */
package app.credit.dealerselect;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.location.AuthSession;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;
import app.resources.ResourceIds;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;

import io.reactivex.Single;

public class DealerSelectScreen extends BaseDealerSearchFragment {

  AnalyticsTracker analytics;
  protected CreditDetailsViewModel creditFlow;
  /**
   * The repository is also passed to the superclass; this subclass keeps its own reference so it
   * can build queries.
   */
  protected final DealersRepository dealersService;

  protected DealerSelectScreen(BaseActivity baseActivity,
                               DealersRepository dealersService,
                               CarDataSource carService,
                               AuthSession authService, ScreenPresenter navigator) {

    super(baseActivity, dealersService, carService, authService, navigator);
    this.dealersService = dealersService;
  }

  @Override
  protected Single<DealersQueryResult> fetchDealers(
          GeoLocation geoLocation,
          int page,
          int pageSize) {

    // This throws a NullPointerException if the service record or its catalog vehicle is not set
    // yet.
    CatalogVehicle catalogVehicle = creditFlow.getServiceRecord().getCatalogVehicle();
    return dealersService.query()
        .setGeoLocation(geoLocation)
        .setDealerCarId(catalogVehicle.getId())
        .setSkip(page)
        .setTake(pageSize)
        .build();

  }

  @Override
  protected Single<DealersQueryResult> fetchFavourites(
          GeoLocation geoLocation,
          int page,
          int pageSize) {

    CatalogVehicle catalogVehicle = creditFlow.getServiceRecord().getCatalogVehicle();
    // It differs from fetchDealers only by the favourite filter.
    return dealersService.query()
        .setFavorite(true)
        .setGeoLocation(geoLocation)
        .setDealerCarId(catalogVehicle.getId())
        .setSkip(page)
        .setTake(pageSize)
        .build();
  }

  @Override
  public void init(com.tbruyelle.rxpermissions2.RxPermissions hostActivity, Bundle arguments) {

    super.init(hostActivity, arguments);
    // The open event is logged only after the base setup has finished.
    analytics.logEvent(ResourceIds.Credit_SelectDealer_ScreenOpened);
  }

  @Override
  public boolean onBackPressed() {

    analytics.logEvent(ResourceIds.Credit_SelectDealer_CloseButtonPushed);
    creditFlow.onBack();
    // Returning true marks the back press as handled, so leaving the screen is left to
    // creditFlow.onBack.
    return true;
  }

  @Override
  public void onDealerSelected(DealerShort dealer) {

    analytics.logEvent(ResourceIds.Credit_SelectDealer_DealerSelected);
    creditFlow.selectDealer(dealer);
  }

  @Override
  protected DealerSearchInfo buildSearchInfo(GeoLocation location) {

    // The search info carries only the vehicle id.
    CatalogVehicle catalogVehicle = creditFlow.getServiceRecord().getCatalogVehicle();
    DealerSearchInfo info = new DealerSearchInfo();
    info.setDealerCarId(catalogVehicle.getId());
    return info;
  }
}
