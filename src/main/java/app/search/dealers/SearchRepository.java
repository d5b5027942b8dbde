/*
 * Contract for search data: search info built from request fields, similar items for a news id,
 * and filtered paged search, each delivered as a Single.
 */
package app.search.dealers;

import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.features.dealers.models.GeoLocation;
import com.ralvadex.dm.lib.features.search.model.SearchInfoDealers;
import com.ralvadex.dm.lib.features.search.model.SearchInfoResponse;
import com.ralvadex.dm.lib.features.search.model.SearchInfoType;

import io.reactivex.Single;

import java.util.List;

public interface SearchRepository {
    Single<SearchInfoResponse> getSearchInfo(SearchInfoType[] types, SearchInfoDealers dealers, String text, GeoLocation location, int take);
    /**
     * The news id selects the item whose similar results are fetched; the provider array filters
     * them.
     */
    Single<List<CommonSearchItem>> getSimilar(String newsId, String[] youtubeProvider, String text);
    Single<List<CommonSearchItem>> search(String[] types, String[] providers, String[] brands, Integer take, Integer skip, String text);
}
