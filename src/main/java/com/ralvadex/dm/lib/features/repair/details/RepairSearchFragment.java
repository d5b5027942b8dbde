/*
 * Dealer search screen for the repair flow, built on the base search fragment. Every query is
 * narrowed to service dealers, and to the user's vehicle brand when the view model's record has a
 * vehicle. The nearby and favourite lists both go through the dealers repository's query builder
 * with the same four fields and the caller's skip and take. The search info repeats those filters
 * but carries no location. Back presses and dealer selection go to the view model, which is
 * injected after construction.
 */
package com.ralvadex.dm.lib.features.repair.details;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;
import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;
import app.resources.ResourceIds;
import app.location.AuthSession;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerFieldType;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.search.BaseDealerSearchFragment;
import com.ralvadex.dm.lib.features.repair.model.RepairRegistrationRecord;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RepairSearchFragment extends BaseDealerSearchFragment {
  /**
   * Set by the member injector after construction and null until then, so the query and selection
   * methods must not run before injection.
   */
  protected RepairDetailsViewModel presenter;
  AnalyticsTracker analytics;
  private final DealersRepository dealersQuery;

  protected RepairSearchFragment(BaseActivity activity,
      DealersRepository dealersQuery,
      CarDataSource carDataSource,
      AuthSession authSession,
      ScreenPresenter router) {
    super(activity, dealersQuery, carDataSource, authSession, router);
    this.dealersQuery = dealersQuery;
  }

  /**
   * Adds nothing beyond the base initialisation.
   */
  @Override public void init(RxPermissions conductor, Bundle savedInstanceState) {
    super.init(conductor, savedInstanceState);
  }

  @Override protected Single<DealersQueryResult> fetchDealers(GeoLocation location, int skip,
      int take) {
    RepairRegistrationRecord model = presenter.getServiceRecord();
    // Stays null when the record has no vehicle, and the builder then receives null for brand ids
    // rather than an empty list.
    List<String> brands = null;
    // Only the vehicle is null-checked. Its model and brand are dereferenced directly, so they
    // must be present whenever a vehicle is set.
    if (model.getUserVehicle() != null) {
      brands = Arrays.asList(new String[] {
          model.getUserVehicle().getModel().getBrand().getId()
      });
    }

    // Example: skip 20 and take 10 ask for the third page of ten service dealers near the
    // location, each carrying brands, service days, work days and service men count.
    return dealersQuery.query()
        .setFields(
            Arrays.asList(DealerFieldType.Brands, DealerFieldType.ServiceDays, DealerFieldType.WorkDays,
                DealerFieldType.ServiceMenCount))
        .setBrandIds(brands)
        .setGeoLocation(location)
        .setService(true)
        .setSkip(skip)
        .setTake(take)
        .build();
  }

  @Override protected Single<DealersQueryResult> fetchFavourites(GeoLocation location, int skip,
      int take) {
    RepairRegistrationRecord model = presenter.getServiceRecord();
    List<String> brands = null;
    if (model.getUserVehicle() != null) {
      // Same brand rule as the nearby query; the only extra filter below is the favourite flag.
      brands = Arrays.asList(model.getUserVehicle().getModel().getBrand().getId());
    }

    return dealersQuery.query()
        .setFields(
            Arrays.asList(DealerFieldType.Brands, DealerFieldType.ServiceDays, DealerFieldType.WorkDays,
                DealerFieldType.ServiceMenCount))
        .setBrandIds(brands)
        .setFavorite(true)
        .setGeoLocation(location)
        .setService(true)
        .setSkip(skip)
        .setTake(take)
        .build();
  }

  @Override public boolean onBackPressed() {
    presenter.onBack();
    // Returning true reports the press as consumed once the view model has handled it.
    return true;
  }

  /**
   * The location argument is not used. Fields, brand and service flag match the two queries so the
   * described search agrees with the results.
   */
  @Override protected DealerSearchInfo buildSearchInfo(GeoLocation location) {
    RepairRegistrationRecord model = presenter.getServiceRecord();
    List<String> brands = null;
    if (model.getUserVehicle() != null) {
      // Builds an immutable singleton list here, but its content is the same single brand id as in
      // the queries.
      brands = Collections.singletonList(model.getUserVehicle().getModel().getBrand().getId());
    }
    DealerSearchInfo searchInfo = new DealerSearchInfo();
    searchInfo.setFields(
        Arrays.asList(DealerFieldType.Brands, DealerFieldType.ServiceDays, DealerFieldType.WorkDays,
            DealerFieldType.ServiceMenCount));
    searchInfo.setBrandIds(brands);
    searchInfo.setService(true);
    return searchInfo;
  }

  @Override public void onDealerSelected(DealerShort dealer) {
    // The event is logged before the dealer reaches the view model, so it is recorded even if
    // selection then throws.
    analytics.logEvent(ResourceIds.Repair_SelectDealer_DealerSelected);
    presenter.selectDealer(dealer);
  }
}
