/*
 * Builds paged dealer queries for a list screen. fetchDealers and fetchFavourites each start a
 * query from the repository, then apply the subclass's search info, the given location and the
 * skip/take window. Each then builds the query into a Single of results, and the two differ only
 * in the favourite flag.
 */
package com.prisator.dealers.viewmodels;

import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.search.DealersBasePresenter;

import io.reactivex.Single;

public abstract class HondaDealersListViewModel extends DealersBasePresenter {

  private DealersRepository dealersQuery;

  private NscIdProvider nscIdProvider;

  protected HondaDealersListViewModel() {
    super(null, null, null, null, null);
  }

  /**
   * Read on every fetch, so a subclass can change its criteria between pages.
   */
  protected abstract DealerSearchInfo getSearchInfo();

  @Override
  protected Single<DealersQueryResult> fetchDealers(GeoLocation geolocation, int skip, int take) {
    // With GeoLocation.NULL the selected national sales company id is sent; with a real location
    // that id is null and the location alone scopes the results.
    return dealersQuery.query().setSearchInfo(getSearchInfo()).setGeoLocation(geolocation)
      .setNationalSalesCompanyId(geolocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null)
      .setSkip(skip).setTake(take).build();
  }

  @Override
  protected Single<DealersQueryResult> fetchFavourites(GeoLocation geolocation, int skip, int take) {
    return dealersQuery.query().setSearchInfo(getSearchInfo()).setFavorite(true).setGeoLocation(geolocation)
      .setNationalSalesCompanyId(geolocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null)
      .setSkip(skip).setTake(take).build();
  }


  @Override
  public abstract void onDealerSelected(DealerShort dealer);
}
