/*
 * Retrofit endpoints for search: one POST that carries a request body for search info, and two
 * GETs that return lists of CommonSearchItem wrapped in DmList. Each method returns a cold Single,
 * so no request is sent until it is subscribed.
 */
package app.search.api;

import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.features.search.model.SearchInfoRequest;
import com.ralvadex.dm.lib.features.search.model.SearchInfoResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SearchApi {
    @POST("searchinfo")
    Single<SearchInfoResponse> searchInfo(@Body SearchInfoRequest searchInfoRequest);

    /**
     * Retrofit adds one query pair per array element (types=a&types=b) and omits any parameter
     * whose value is null, so callers can leave filters, take or skip unset.
     */
    @GET("searchresults")
    Single<DmList<CommonSearchItem>> search(@Query("nationalSalesCompanyId")String nationalSalesCompanyId,
                                       @Query("types") String[] types,
                                       @Query("providers") String[] providers,
                                       @Query("brands") String[] brands,
                                       @Query("take") Integer take,
                                       @Query("skip") Integer skip,
                                       @Query("text") String text);

    /**
     * The id is bound with a path annotation, so it fills the {id} placeholder in the path.
     */
    @GET("searchresults/{id}/similars")
    Single<DmList<CommonSearchItem>> newsSimilar(@Query("nationalSalesCompanyId") String nationalSalesCompanyId,
                                            @Path("id") String id,
                                            @Query("providers") String[] providers,
                                            @Query("text") String text);
}
