/*
 * Declares Retrofit endpoints for dealer search, call requests, dealer details, per-dealer lists
 * and the current user's favorites. Calls that expect one response return Single or Completable.
 * Most OfflineCacheable-marked calls return Observable, but getDealerServices is marked and
 * returns Single. Each request runs when the returned stream is subscribed to.
 */
package com.ralvadex.dm.lib.commons.network.api;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.network.OfflineCacheable;
import com.ralvadex.dm.lib.features.dealers.models.CallRequest;
import com.ralvadex.dm.lib.features.dealers.models.CallResponse;
import com.ralvadex.dm.lib.features.dealers.models.Dealer;
import com.ralvadex.dm.lib.features.dealers.models.DealerSearchInfo;
import com.ralvadex.dm.lib.features.dealers.models.DealerService;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.models.DealersShortResponse;
import com.ralvadex.dm.lib.features.dealers.models.Department;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.news.model.SpecialDealSearchItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.POST;

public interface DealerApi {

    /**
     * Searches with criteria sent in a JSON body; getAllDealers calls the same path with GET and
     * fixed query filters instead.
     */
    @POST("dealers/search")
    Single<DealersShortResponse> getDealers(@Body DealerSearchInfo body);

    @POST("requests/calls")
    Single<CallResponse> createCallRequest(@Body CallRequest body);

    @GET("requests/calls/departments")
    Single<DmList<Department>> getDepartmentsForCall(@Query("dealerId") String dealerId);

    @OfflineCacheable
    @GET("dealers/{id}")
    io.reactivex.Observable<Dealer> getDealerFull(@Path("id") String dealerId, @Query("fields") String fields);

    @OfflineCacheable
    @GET("dealers/services")
    Single<DmList<DealerService>> getDealerServices(@Query("nationalSalesCompanyId") String nationalSalesCompanyId);

    /**
     * Retrofit appends nationalSalesCompanyId to the query string already in the path, after
     * isDeleted and fields.
     */
    @com.ralvadex.dm.lib.commons.network.OfflineCacheable
    @GET("dealers/search?isDeleted=false&fields=1,2,3,4,5,7")
    io.reactivex.Observable<DmList<DealerShort>> getAllDealers(@Query("nationalSalesCompanyId") String nationalSalesCompanyId);

    @OfflineCacheable
    @GET("dealers/{id}/departments")
    io.reactivex.Observable<DmList<Department>> getDealerDepartments(@Path("id") String dealerId);

    /**
     * employeeType is a primitive int, so the parameter is always sent; a null dealerId makes
     * Retrofit reject the path.
     */
    @OfflineCacheable
    @GET("dealers/{id}/employees")
    io.reactivex.Observable<DmList<EmployeeSearchItem>> getDealerEmployees(@Path("id") String dealerId, @Query("employeeType") int employeeType);

    @OfflineCacheable
    @GET("dealers/{id}/specials")
    io.reactivex.Observable<DmList<SpecialDealSearchItem>> getDealerSales(@Path("id") String dealerId);

    /**
     * Adding and removing a favorite use one path; only the HTTP method, POST here and DELETE
     * below, decides the effect.
     */
    @POST("users/me/dealers/{dealerId}/favorite")
    Completable makeFavorite(@Path("dealerId") String dealerId);

    @DELETE("users/me/dealers/{dealerId}/favorite")
    Completable deleteFavorite(@Path("dealerId") String dealerId);
}
