/*
 * Dealer list view model for picking a dealer while creating a car. It builds dealer and favourite
 * queries limited to the brand currently selected in the presenter, paged by skip and take. When
 * the user location equals GeoLocation.NULL, the queries and the search info carry the selected
 * Nsc id. With any other location they carry null, so the company id filter is set only when no
 * location is known.
 */
package com.prisator.cars.viewmodels;

import app.navigation.ScreenPresenter;
import app.location.AuthSession;
import app.guest.data.CarDataSource;
import app.cars.viewmodel.DealerListViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

public class HondaCreateCarSelectDealerViewModel extends DealerListViewModel {

    /**
     * This is the same repository passed to the base, kept here so the overrides can build queries
     * directly. presenter and nscIdProvider are not declared in this class and come from the base.
     */
    private final DealersRepository dealersApi;

    protected HondaCreateCarSelectDealerViewModel(BaseActivity activity, DealersRepository dealersApi, CarDataSource carDataSource, AuthSession authSession, ScreenPresenter presenter, NscIdProvider nscIdProvider) {
        super(activity, dealersApi, carDataSource, authSession, presenter, nscIdProvider);
        this.dealersApi = dealersApi;
    }

    @Override
    protected Single<DealersQueryResult> fetchDealers(GeoLocation userLocation, final int skip, final int take) {
        // Only the selected brand's id is sent, as a one-element list. The selected brand value
        // must be present, because getValue() is dereferenced without a check.
        final List<String> brandIds = Collections.singletonList(presenter.getSelectedBrand().getValue().getId());
        // For example, with location NULL, skip 20 and take 10, the query asks for the third page
        // of ten dealers for the brand, with the selected Nsc id set. With a real location the
        // same page is requested with a null id.
        return dealersApi.query().setGeoLocation(userLocation).setBrandIds(brandIds).setNationalSalesCompanyId(userLocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() :  null).setSkip(skip).setTake(take).build();
    }

    @Override
    protected Single<DealersQueryResult> fetchFavourites(GeoLocation userLocation, final int skip, final int take) {
        final List<String> brandIds = Collections.singletonList(presenter.getSelectedBrand().getValue().getId());
        // This is the same query as fetchDealers plus setFavorite(true), so filter changes need to
        // be made in both methods.
        return dealersApi.query().setGeoLocation(userLocation).setBrandIds(brandIds).setNationalSalesCompanyId(userLocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() :  null).setFavorite(true).setSkip(skip).setTake(take).build();
    }

    @Override
    protected DealerSearchInfo buildSearchInfo(GeoLocation geoLocation) {
        final DealerSearchInfo searchInfo = new DealerSearchInfo();
        // Only the Nsc id is set here, using the same NULL-location rule as the queries. Other
        // search info fields keep their defaults.
        searchInfo.setNationalSalesCompanyId(geoLocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() :  null);
        return searchInfo;
    }
}
