/*
 * Feeds the dealer map. getDealers requests the current location from the base fragment and builds
 * one repository query with the inherited searchInfo and that location. It then maps the query
 * result to its dealer list.
 */
package com.prisator.dealers.viewmodels;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;

import app.navigation.ScreenPresenter;

import io.reactivex.Single;

import java.util.List;

public class HondaDealersOnMapViewModel extends DealerMapFragment {

  private final DealersRepository dealersQuery;
  private final NscIdProvider nscIdProvider;

  public HondaDealersOnMapViewModel(BaseActivity activity, DealersRepository dealersQuery, NscIdProvider nscIdProvider, ScreenPresenter screenPresenter) {
    super(activity, screenPresenter);
    this.dealersQuery = dealersQuery;
    this.nscIdProvider = nscIdProvider;
  }

  @Override
  protected Single<List<DealerShort>> getDealers() {
    // No skip or take is set here, unlike the list queries; when the location is GeoLocation.NULL
    // the selected NSC id scopes the query, otherwise it is null.
    return requestCurrentLocation()
      .flatMap(geolocation -> dealersQuery.query()
        .setSearchInfo(searchInfo)
        .setGeoLocation(geolocation)
        .setNationalSalesCompanyId(geolocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null)
        .build())
      .map(DealersQueryResult::getResult);
  }
}
