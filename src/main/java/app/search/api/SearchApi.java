package app.search.api;

import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.features.search.model.SearchInfoRequest;
import com.ralvadex.dm.lib.features.search.model.SearchInfoResponse;

import e.a.t;

import retrofit2.q.a_2;
import retrofit2.q.e_2;
import retrofit2.q.m_2;
import retrofit2.q.r;

/**
 * Retrofit endpoints for search. Array query parameters are sent as a repeated key, and null
 * parameters are left out of the URL.
 */
public interface SearchApi {
    /**
     * Info search sends its filters in the request body instead of the query string.
     */
    @m_2("searchinfo")
    t<SearchInfoResponse> searchInfo(@a_2 SearchInfoRequest searchInfoRequest);

    @e_2("searchresults")
    t<DmList<CommonSearchItem>> search(@r("nationalSalesCompanyId")String nationalSalesCompanyId,
                                       @r("types") String[] types,
                                       @r("providers") String[] providers,
                                       @r("brands") String[] brands,
                                       @r("take") Integer take,
                                       @r("skip") Integer skip,
                                       @r("text") String text);

    /**
     * The id is bound with a query annotation, not a path annotation, so the {id} placeholder in
     * the path is never filled.
     */
    @e_2("searchresults/{id}/similars")
    t<DmList<CommonSearchItem>> newsSimilar(@r("nationalSalesCompanyId") String nationalSalesCompanyId,
                                            @r("id") String id,
                                            @r("providers") String[] providers,
                                            @r("text") String text);
}
