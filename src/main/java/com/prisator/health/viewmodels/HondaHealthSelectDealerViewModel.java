/*
 * Narrows the shared dealer list to service dealers. Both fetch methods build a paged query from
 * the repository's builder, and buildSearchInfo carries the same filters without location or
 * paging. When the location equals GeoLocation.NULL, all three add the NSC id chosen in
 * NscIdProvider, so a search with no position is still scoped to one sales company. The two fields
 * keep this class's own references to the same objects handed to the superclass.
 */
package com.prisator.health.viewmodels;

import app.navigation.ScreenPresenter;
import app.location.AuthSession;
import app.guest.data.CarDataSource;
import app.health.check.presenter.HealthDealersListViewModel;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;

import io.reactivex.Single;

public class HondaHealthSelectDealerViewModel extends HealthDealersListViewModel {

    private final DealersRepository dealerQueries;
    private final NscIdProvider nscIds;


    protected HondaHealthSelectDealerViewModel(BaseActivity activity,
                                               DealersRepository dealerQueries,
                                               CarDataSource carDataSource,
                                               AuthSession authSession,
                                               ScreenPresenter presenter,
                                               NscIdProvider nscIds) {
        super(activity, dealerQueries, carDataSource, authSession, presenter, nscIds);
        this.dealerQueries = dealerQueries;
        this.nscIds = nscIds;
    }

    @Override
    protected Single<DealersQueryResult> fetchDealers(GeoLocation myLoc, int skip, int take) {
        // With a known location the NSC id is passed as null and only the location narrows the
        // query; skip and take pass straight through, so skip 20 with take 10 asks for at most ten
        // results after the first twenty.
        return dealerQueries.query()
                .setGeoLocation(myLoc)
                .setNationalSalesCompanyId(myLoc.equals(GeoLocation.NULL) ? nscIds.getSelectedNscId() : null)
                .setService(true)
                .setSkip(skip)
                .setTake(take)
                .build();
    }

    @Override
    protected Single<DealersQueryResult> fetchFavourites(GeoLocation myLoc, int skip, int take) {
        // Same query as fetchDealers, with the favourite flag added so only the user's favourite
        // service dealers come back.
        return dealerQueries.query()
                .setGeoLocation(myLoc)
                .setNationalSalesCompanyId(myLoc.equals(GeoLocation.NULL) ? nscIds.getSelectedNscId() : null)
                .setFavorite(true)
                .setService(true)
                .setSkip(skip)
                .setTake(take)
                .build();
    }

    @Override
    protected DealerSearchInfo buildSearchInfo(GeoLocation myLoc) {
        // Holds only the NSC id and the service flag; the location itself is used only to choose
        // whether the NSC id is set.
        DealerSearchInfo result = new DealerSearchInfo();
        result.setNationalSalesCompanyId(myLoc.equals(GeoLocation.NULL) ? nscIds.getSelectedNscId() : null);
        result.setService(true);
        return result;
    }

}
