/*
 * Dealer list presenter that narrows its dealer and favourite queries by the filter stored in
 * DealersRepository. The constructor subscribes to the repository's filter stream, and each
 * emitted filter is stored. Once init has run, an emitted filter also triggers loadAll. buildQuery
 * and buildSearchInfo turn the filter's brand and service selections into id lists, but only for
 * the parts whose switch is on. init also requests fine-location permission and, when it is
 * blocked or never asked, shows a settings guide dialog guarded by a stored preference.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import android.Manifest;
import android.os.Bundle;
import android.util.Pair;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.permission.Permissions;
import app.permission.PermissionResult;
import app.location.AuthSession;
import app.core2.AppPreferences;
import app.guest.data.CarDataSource;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerService;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersFilter;
import com.ralvadex.dm.lib.features.dealers.models.DealersQuery;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class FilteredDealersPresenter extends DealersBasePresenter {
  private DealersFilter filter;
  private final DealersRepository filterStore;
  private final ScreenPresenter router;
  /**
   * False until init runs. Filters emitted earlier are only stored and start no load.
   */
  private boolean initialized;

  public FilteredDealersPresenter(
      BaseActivity baseActivity,
      DealersRepository filterStore,
      CarDataSource locationProvider,
      AuthSession authSession,
      ScreenPresenter router) {
    super(baseActivity, filterStore, locationProvider, authSession, router);
    this.filterStore = filterStore;
    this.router = router;
    // Subscribed in the constructor, so a filter the repository emits right away is stored before
    // init runs.
    registerDisposable(
        filterStore
            .observeFilter()
            .subscribe(this::onFilterChanged, (io.reactivex.functions.Consumer<Throwable>) timber.log.Timber::d));
  }

  @Override
  protected Single<DealersQueryResult> fetchFavourites(GeoLocation geo, int skip, int count) {
    // Same filter conditions as fetchDealers, limited to favourites and paged by skip and count.
    return buildQuery()
      .setGeoLocation(geo)
      .setFavorite(true)
      .setSkip(skip)
      .setTake(count)
      .build();
  }

  /**
   * Starts from filterStore.query(). With no filter yet, or both switches off, no ids are set.
   * With the brand switch on and brands A and B selected, the brand ids are [A's id, B's id]; with
   * the switch on and nothing selected, the list is empty.
   */
  protected DealersQuery buildQuery() {
    DealersQuery query = filterStore.query();
    if (filter != null) {
      if (filter.isBrandFilterOn()) {
        List<String> brandIds = new ArrayList<>();
        for (Brand brand : filter.getSelectedBrands()) {
          brandIds.add(brand.getId());
        }
        query.setBrandIds(brandIds);
      }
      if (filter.isServiceFilterOn()) {
        List<String> serviceIds = new ArrayList<>();
        for (DealerService serviceItem : filter.getServiceServices()) {
          serviceIds.add(serviceItem.serviceId);
        }
        query.setServicesIds(serviceIds);
      }
    }
    return query;
  }

  @Override
  public void init(RxPermissions view, Bundle savedState) {
    super.init(view, savedState);
    // Set after super.init, so only filter changes from now on call loadAll.
    initialized = true;

    registerDisposable(
        Permissions
            .requestPermission(getBaseActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(
                (PermissionResult state) -> {
                  // Granted or plainly denied results do nothing here.
                  if (state == PermissionResult.BLOCKED_OR_NEVER_ASKED) {
                    // The dialog is shown only while the stored flag is false. Setting it to true
                    // right after showing means later blocked results show nothing.
                    boolean shouldShowDialog = !AppPreferences.isLocationOnDealerScreenEnabled(getBaseActivity());
                    if (shouldShowDialog) {
                      Permissions.newPermissionDialog(
                          getString(ResourceIds.location_prompt_title),
                          getString(ResourceIds.location_prompt_text),
                          Pair.create(
                              DrawableIds.ic_native_settings_grey,
                              getString(ResourceIds.location_prompt_step1)),
                          Pair.create(
                              DrawableIds.ic_location_grey,
                              getString(ResourceIds.location_prompt_step2)),
                          Pair.create(
                              DrawableIds.ic_native_switcher,
                              getString(ResourceIds.location_prompt_step3)))
                          .show(
                              getBaseActivity().getSupportFragmentManager(),
                              "tag");
                      AppPreferences.setLocationOnDealerScreen(
                          getBaseActivity(), true);
                    }
                  }
                }));
  }

  @Override
  public void onDealerSelected(DealerShort dealerShort) {
    // Opens the dealer info screen, expecting a result under request code 1.
    router.navigateForResult(ServiceLocator.dealersFeature.infoScreen(dealerShort), 1);
  }

  protected void onFilterChanged(DealersFilter filter) {
    // Stored even before init so the first load already uses the latest filter.
    this.filter = filter;
    if (initialized) {
      loadAll();
    }
  }

  @Override
  protected Single<DealersQueryResult> fetchDealers(GeoLocation geo, int skip, int count) {
    DealersQuery query = buildQuery();
    return query
      .setGeoLocation(geo)
      .setSkip(skip)
      .setTake(count)
      .build();
  }

  @Override
  protected DealerSearchInfo buildSearchInfo(GeoLocation geo) {
    DealerSearchInfo result = new DealerSearchInfo();

    if (filter != null) {
      if (filter.isBrandFilterOn()) {
        List<String> ids = new ArrayList<>();
        for (Brand brand : this.filter.getSelectedBrands()) {
          ids.add(brand.getId());
        }
        result.setBrandIds(ids);
      }

      if (filter.isServiceFilterOn()) {
        List<String> ids = new ArrayList<>();
        for (DealerService serviceItem : filter.getServiceServices()) {
          ids.add(serviceItem.serviceId);
        }
        result.setServicesIds(ids);
      }
    }

    return result;
  }
}
