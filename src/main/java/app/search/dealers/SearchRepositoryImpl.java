/*
 * Adapts SearchApi to the SearchRepository contract: it assembles request bodies, adds the
 * currently selected national sales company id to the GET calls, moves subscription onto the
 * RxJava io scheduler and unwraps DmList results into plain lists.
 */
package app.search.dealers;

import app.search.api.SearchApi;

import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.search.model.SearchInfoDealers;
import com.ralvadex.dm.lib.features.search.model.SearchInfoRequest;
import com.ralvadex.dm.lib.features.search.model.SearchInfoResponse;
import com.ralvadex.dm.lib.features.search.model.SearchInfoType;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

public class SearchRepositoryImpl implements SearchRepository {
    private final SearchApi searchApi;
    private final NscIdProvider nscIdProvider;

    public SearchRepositoryImpl(SearchApi searhApi, NscIdProvider nscIdProvider) {

        this.searchApi = searhApi;
        this.nscIdProvider = nscIdProvider;
    }

    @Override
    public Single<SearchInfoResponse> getSearchInfo(SearchInfoType[] types, SearchInfoDealers dealers, String text, GeoLocation location, int take) {

        // Each call builds its own request object from the inputs, so concurrent calls never share
        // one.
        SearchInfoRequest searchInfoRequest = new SearchInfoRequest();
        searchInfoRequest.setTypes(types);
        searchInfoRequest.setText(text);
        searchInfoRequest.setLocation(location);
        searchInfoRequest.setTake(take);
        searchInfoRequest.setDealers(dealers);

        // subscribeOn(io) makes the network call run on an io thread whenever the Single is
        // subscribed; results stay on that thread unless the caller adds observeOn.
        return searchApi.searchInfo(searchInfoRequest)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<CommonSearchItem>> getSimilar(String newsId, String[] youtubeProvider, String text) {
        // The selected id is read when this method is called, not when the Single is subscribed,
        // so a selection change in between is not reflected.
        return searchApi.newsSimilar(nscIdProvider.getSelectedNscId(), newsId, youtubeProvider, text)
                .subscribeOn(Schedulers.io())
                .map((Function<DmList<CommonSearchItem>, List<CommonSearchItem>>) DmList::getResult);
    }

    @Override
    public Single<List<CommonSearchItem>> search(String[] types, String[] providers, String[] brands, Integer take, Integer skip, String text) {
        return searchApi.search(nscIdProvider.getSelectedNscId(), types, providers, brands, take, skip, text)
                .subscribeOn(Schedulers.io())
                .map((Function<DmList<CommonSearchItem>, List<CommonSearchItem>>) DmList::getResult);
    }
}
