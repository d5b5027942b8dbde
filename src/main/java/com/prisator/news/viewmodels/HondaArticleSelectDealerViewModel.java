/*
 * Narrows the shared dealer-selection list for an article to a given set of dealer ids. init reads
 * those ids from the "DEALERS_IDS" bundle entry, and every later dealer query, favourites query
 * and search-info object carries them. When the location is GeoLocation.NULL, the NscIdProvider's
 * selected id is set as the national sales company filter. With any other location that filter is
 * null, and the geo location narrows the search instead.
 */
package com.prisator.news.viewmodels;

import android.os.Bundle;

import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;
import app.location.AuthSession;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.news.feed.DealerSelectViewModel;

import io.reactivex.Single;

import java.util.List;

public class HondaArticleSelectDealerViewModel extends DealerSelectViewModel {

    /**
     * The same repository passed to the parent, kept here to build the filtered queries.
     */
    private final DealersRepository dealersQuery;
    private final NscIdProvider nscIdProvider;
    /**
     * Null until init runs, and null if the bundle lacks the entry; it is passed to queries as it
     * is.
     */
    private List<String> dealersIds;

    protected HondaArticleSelectDealerViewModel(
            BaseActivity baseActivity,
            DealersRepository dealersRepository,
            CarDataSource carDataSource,
            AuthSession authSession,
            ScreenPresenter screenPresenter,
            NscIdProvider nscIdProvider) {

        super(baseActivity, dealersRepository, carDataSource, authSession, screenPresenter);
        this.dealersQuery = dealersRepository;
        this.nscIdProvider = nscIdProvider;
    }

    @Override
    protected Single<DealersQueryResult> fetchDealers(GeoLocation location, int skip, int take) {
        // Example: a NULL location with skip 0 and take 20 asks for the first 20 of the listed
        // dealers within the selected company, while a real location drops the company filter.
        return dealersQuery.query()
                .setGeoLocation(location)
                .setDealersIds(dealersIds)
                .setNationalSalesCompanyId(location.equals(GeoLocation.NULL)
                        ? nscIdProvider.getSelectedNscId() : null)
                .setSkip(skip)
                .setTake(take)
                .build();
    }

    @Override
    protected Single<DealersQueryResult> fetchFavourites(GeoLocation location, int skip, int take) {
        // Same dealer-id, company and paging filters as fetchDealers, with favourites also
        // requested.
        return dealersQuery.query()
                .setGeoLocation(location)
                .setDealersIds(dealersIds)
                .setNationalSalesCompanyId(location.equals(GeoLocation.NULL)
                        ? nscIdProvider.getSelectedNscId() : null)
                .setFavorite(true)
                .setSkip(skip)
                .setTake(take)
                .build();
    }

    @Override
    public void init(com.tbruyelle.rxpermissions2.RxPermissions injector, Bundle bundle) {
        // The bundle must be non-null; getStringArrayList returns null when the key is absent.
        super.init(injector, bundle);
        dealersIds = bundle.getStringArrayList("DEALERS_IDS");
    }

    @Override
    protected DealerSearchInfo buildSearchInfo(GeoLocation location) {
        // Applies the same dealer-id and company rule as the two queries, so the search info
        // describes what they request.
        DealerSearchInfo info = new DealerSearchInfo();
        info.setDealersIds(dealersIds);
        info.setNationalSalesCompanyId(location.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null);
        return info;
    }
}
