/*
 * Stands in for the server dealer search by answering DealersQuery.build from its own
 * MockDealersData.
 */
package com.ralvadex.dm.lib.features.dealers.fake;

import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersQuery;
import com.ralvadex.dm.lib.features.dealers.models.DealersQueryResult;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

// Answers the query from mock data: filters by favorite, sorts, then applies skip/take.
public class SearchDealersQuery extends DealersQuery{

    /**
     * Each query instance builds its own mock data, so dealer ids differ between query instances.
     */
    private final MockDealersData mockData = new MockDealersData();

    public SearchDealersQuery() {
        // No API or scheduler is needed, because build never calls the base query.
        super(null, null);
    }

    @Override
    public Single<DealersQueryResult> build() {
        List<DealerShort> dealers = new ArrayList<>();
        for (DealerShort dealer :mockData.dealers) {
            // A null favorite setting means no favorite filter, so every dealer passes.
            if((searchInfo.getFavorite() == null) || (searchInfo.getFavorite().booleanValue() == dealer.isFavorite())) {
                dealers.add(dealer);
            }
        }
        // A geolocation switches the order to nearest first; without one, dealers sort by name.
        boolean isLocated = searchInfo.getGeoLocation() != null;
        if(isLocated) {
            Collections.sort(dealers, (a, b) -> Double.compare(a.getDistance(), b.getDistance()));
        } else {
            Collections.sort(dealers, (a, b) -> a.getName().compareTo(b.getName()));
        }
        int total = dealers.size();

        // Skip and take are clamped to the list. With 200 dealers, skip 190 and take 20, the
        // result is indexes 190 to 200, which is 10 dealers. A take of 0 returns everything after
        // skip.
        int skip = searchInfo.getSkip() == 0 ? 0 : ((searchInfo.getSkip() < total) ? searchInfo.getSkip() : total);
        int toIndex = searchInfo.getTake() == 0 ? total : ((skip + searchInfo.getTake()) < total ? skip + searchInfo.getTake() : total);

        // Delays the result by two seconds on the computation scheduler, so callers see it arrive
        // later, as from a network call.
        return Single.just(new DealersQueryResult(isLocated, total, dealers.subList(skip, toIndex))).delay(2, TimeUnit.SECONDS).subscribeOn(Schedulers.computation());
    }
}
