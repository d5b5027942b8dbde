/*
 * Supplies dealer and favourite pages for the filtered dealers list, adding a national sales
 * company id when the user location is GeoLocation.NULL. fetchDealers, fetchFavourites and
 * buildSearchInfo all apply the same rule, so the list, the favourites and the search agree.
 */
package com.prisator.dealers.viewmodels;

import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;

import app.location.AuthSession;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.dealers.search.FilteredDealersPresenter;
import com.ralvadex.dm.lib.features.profile.UserStore;

import io.reactivex.Single;

public class HondaDealersContactsViewModel extends FilteredDealersPresenter {

    private final NscIdProvider nscIdProvider;

    /**
     * Public, and set by the member injector after construction rather than by the constructor.
     */
    public UserStore userStore;

    public HondaDealersContactsViewModel(BaseActivity activity, DealersRepository repository, CarDataSource carDataSource,
                                         AuthSession authSession, ScreenPresenter router, NscIdProvider nscIdProvider) {
        super(activity, repository, carDataSource, authSession, router);
        this.nscIdProvider = nscIdProvider;
    }


    @Override
    protected Single<DealersQueryResult> fetchDealers(GeoLocation userLocation, int loadedCount, int pageSize) {

        // When userLocation equals GeoLocation.NULL the selected company id goes into the query;
        // otherwise the company id is set to null. Skip and take page the results: with 20 already
        // loaded and a page size of 10, items 21 to 30 are requested.
        return buildQuery().setGeoLocation(userLocation)
                .setNationalSalesCompanyId(userLocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null)
                .setSkip(loadedCount).setTake(pageSize)
                .build();
    }

    @Override
    protected Single<DealersQueryResult> fetchFavourites(GeoLocation userLocation, int loadedCount, int pageSize) {
        // For UserState ANY an empty result is returned without running any query.
        if (userStore.getUserState() == UserStore.UserState.ANY) {
            return Single.just(DealersQueryResult.createEmpty());
        }

        return buildQuery().setGeoLocation(userLocation)
                .setNationalSalesCompanyId(userLocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null)
                .setFavorite(true).setSkip(loadedCount).setTake(pageSize).build();
    }


    @Override
    protected DealerSearchInfo buildSearchInfo(GeoLocation userLocation) {
        // Replaces whatever company id the base search info carried, using the same location rule
        // as the queries.
        DealerSearchInfo searchInfo = super.buildSearchInfo(userLocation);
        searchInfo.setNationalSalesCompanyId(userLocation.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null);
        return searchInfo;
    }
}
