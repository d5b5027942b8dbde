/*
 * Search repository whose getSearchInfo builds a SearchInfoRequest from the caller's arguments and
 * sends it through SearchApi, subscribed on the RxJava io scheduler. When no location is given, it
 * fills the selected NSC id into the dealer filter first. It keeps its own references to the
 * injected services as well as passing them to the superclass.
 */
package com.prisator.search.repository;

import app.search.api.SearchApi;
import app.search.dealers.SearchRepositoryImpl;

import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.search.model.SearchInfoDealers;
import com.ralvadex.dm.lib.features.search.model.SearchInfoRequest;
import com.ralvadex.dm.lib.features.search.model.SearchInfoResponse;
import com.ralvadex.dm.lib.features.search.model.SearchInfoType;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public class HondaSearchRepositoryImpl extends SearchRepositoryImpl {
    private final SearchApi searchService;

    private final NscIdProvider nscIdProvider;

    public HondaSearchRepositoryImpl(SearchApi searchService, NscIdProvider nscIdProvider) {
        super(searchService, nscIdProvider);
        this.searchService = searchService;
        this.nscIdProvider = nscIdProvider;
    }

    @Override
    public Single<SearchInfoResponse> getSearchInfo(
            SearchInfoType[] type,
            SearchInfoDealers dealers,
            String text,
            GeoLocation location,
            int take
    ) {
        SearchInfoRequest request = new SearchInfoRequest();
        request.setTypes(type);
        request.setText(text);
        request.setLocation(location);
        request.setTake(take);
        request.setDealers(dealers);
        // A null dealer filter is sent as is. Otherwise its NSC id is always overwritten, so any
        // value the caller set is replaced by the selected id or cleared to null.
        if (dealers != null) {
            // Without a location the dealer search is limited to the selected NSC
            dealers.setNationalSalesCompanyId(location.equals(GeoLocation.NULL) ? nscIdProvider.getSelectedNscId() : null);
        }
        return searchService.searchInfo(request)
                .subscribeOn(Schedulers.io());
    }
}
