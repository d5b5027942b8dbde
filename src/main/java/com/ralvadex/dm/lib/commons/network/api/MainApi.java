/*
 * Maps the app's main backend endpoints to Retrofit methods. They cover settings and push
 * subscriptions, the user profile and photo, vehicles and their users, agreements, news, service
 * and other requests, employees, catalog and stock search, dealer specials, time slots and
 * consents. On each method, the annotations give the HTTP verb and relative path, and say whether
 * each argument becomes a path segment, query value, header, part or body. Return types are RxJava
 * Single, Maybe, Completable or Observable, so nothing is sent until subscription. The methods
 * share no state, and every method marked OfflineCacheable is a GET.
 */
package com.ralvadex.dm.lib.commons.network.api;

import com.ralvadex.dm.lib.commons.model.City;
import com.ralvadex.dm.lib.commons.model.DealerSpecial;
import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.model.IdItem;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.commons.model.PushSubscription;
import com.ralvadex.dm.lib.commons.network.OfflineCacheable;
import com.ralvadex.dm.lib.features.agreement.model.AcceptedEulaInfo;
import com.ralvadex.dm.lib.features.agreement.model.AcceptedPrivacyPolicy;
import com.ralvadex.dm.lib.features.agreement.model.EulaInfo;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CarModel;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicle;
import com.ralvadex.dm.lib.features.cars.model.CatalogVehicleFull;
import com.ralvadex.dm.lib.features.cars.model.EngineType;
import com.ralvadex.dm.lib.features.cars.model.PhoneRequest;
import com.ralvadex.dm.lib.features.cars.model.UserPhoneChangeItem;
import com.ralvadex.dm.lib.features.cars.model.UserSpecial;
import com.ralvadex.dm.lib.features.cars.model.UserVehicleShort;
import com.ralvadex.dm.lib.features.cars.model.VehiclesUser;
import com.ralvadex.dm.lib.features.consents.models.ConsentsSettings;
import com.ralvadex.dm.lib.features.credit.models.CreditEntity;
import com.ralvadex.dm.lib.features.credit.models.CreditServiceRequest;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeRate;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeRatingInfo;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.inbox.models.SettingResponse;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceEntity;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceRequestEntity;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceType;
import com.ralvadex.dm.lib.features.maintenance.model.PlanServiceRequest;
import com.ralvadex.dm.lib.features.maintenance.model.ServiceListInfo;
import com.ralvadex.dm.lib.features.news.model.News;
import com.ralvadex.dm.lib.features.news.model.NewsComment;
import com.ralvadex.dm.lib.features.news.model.NewsCommentText;
import com.ralvadex.dm.lib.features.news.model.Provider;
import com.ralvadex.dm.lib.features.news.model.VideoNewsSearchItem;
import com.ralvadex.dm.lib.features.profile.model.TransmissionType;
import com.ralvadex.dm.lib.features.profile.model.UpdateUserEntity;
import com.ralvadex.dm.lib.features.profile.model.User;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.repair.model.RepairRequest;
import com.ralvadex.dm.lib.features.evvodex.models.EvvoDex;
import com.ralvadex.dm.lib.features.services.model.CreateRequestResponse;
import com.ralvadex.dm.lib.features.services.model.RequestHistoryItem;
import com.ralvadex.dm.lib.features.services.model.ServiceHistoryToDelete;
import com.ralvadex.dm.lib.features.services.model.TimeSlot;
import com.ralvadex.dm.lib.features.services.model.UserHistoryItem;
import com.ralvadex.dm.lib.features.shop.models.ModelStatistics;
import com.ralvadex.dm.lib.features.shop.models.StockCarAvailability;
import com.ralvadex.dm.lib.features.shop.models.StockSearchForm;
import com.ralvadex.dm.lib.features.shop.models.StockSortType;
import com.ralvadex.dm.lib.features.shop.models.StockStatistics;
import com.ralvadex.dm.lib.features.shop.models.StockType;
import com.ralvadex.dm.lib.features.shop.models.StockVehicle;
import com.ralvadex.dm.lib.features.shop.models.StockVehicleFull;
import com.ralvadex.dm.lib.features.spareparts.model.SparePartsEntity;
import com.ralvadex.dm.lib.features.spareparts.model.SparePartsRequest;
import com.ralvadex.dm.lib.features.sys.models.ServerConfig;
import com.ralvadex.dm.lib.features.testdrive.model.TestDriveCar;
import com.ralvadex.dm.lib.features.testdrive.model.TestDriveRequest;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.threeten.bp.LocalDate;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.Map;

@SuppressWarnings("unused")
public interface MainApi {

    @POST("app/images")
    @Multipart
    Maybe<DmList<ImageInfo>> addImageStreamRx(@Part MultipartBody.Part imageFile);

    @POST("subscriptions")
    Completable pushSubscribe(@Body PushSubscription pushSubscription);

    /**
     * A null nationalSalesCompanyId is dropped from the query by Retrofit rather than sent empty.
     */
    @OfflineCacheable
    @GET("app/settings")
    Single<ServerConfig> getServerConfig(@Query("nationalSalesCompanyId") String nationalSalesCompanyId);

    /**
     * The Authorization value is supplied per call, and Retrofit omits the header when it is null.
     * Path values are URL-encoded because encoded is not set, so a slash inside the token becomes
     * %2F and stays one segment.
     */
    @DELETE("subscriptions/{token}")
    Completable pushUnsubscribe(@Path("token") String token,
                                          @Header("Authorization") String authKey);

    /**
     * Uses the same SettingResponse type that loadSettings returns, so a loaded value can be
     * edited and sent back as the PATCH body.
     */
    @PATCH("users/me/settings")
    Completable saveSettings(@Body SettingResponse setting);

    @GET("users/me/settings")
    Single<SettingResponse> loadSettings();

    /**
     * Each map key becomes the name of one form-data part and each RequestBody its content. This
     * PUT targets the same path that deleteUserPhoto hits with a body-less DELETE.
     */
    @Multipart
    @PUT("personal/users/me/photo")
    Single<ImageInfo> uploadUserPhoto(@PartMap Map<String, RequestBody> map);

    @DELETE("personal/users/me/photo")
    Completable deleteUserPhoto();

    /**
     * The fixed isDeleted=false in the path is sent on every call, and the query value is appended
     * after it, e.g. vehicles/brands?isDeleted=false&nationalSalesCompanyId=N.
     */
    @OfflineCacheable
    @GET("vehicles/brands?isDeleted=false")
    Maybe<DmList<Brand>> getBrands(@Query("nationalSalesCompanyId") String nationalSalesCompanyId);

    /**
     * brandId fills {id}, giving e.g. vehicles/brands/B/models?isDeleted=false.
     */
    @GET("vehicles/brands/{id}/models?isDeleted=false")
    Maybe<DmList<CarModel>> getBrandModels(@Path("id") String brandId);

    @GET("vehicles/brands/{id}/enginetypes")
    Maybe<DmList<EngineType>> getEngineTypesByBrandIdRx(@Path("id") String brandId);

    @GET("vehicles/brands/{id}/transmissiontypes")
    Maybe<DmList<TransmissionType>> getTransmissionTypesByBrandIdRx(@Path("id") String brandId);

    @GET("vehicles/models/{id}?isDeleted=false")
    @OfflineCacheable
    Single<CarModel> getModelsById(@Path("id") String id);

    /**
     * The query is fixed at take=200 on every call, so callers cannot choose another page size;
     * ncId is appended as nationalSalesCompanyId.
     */
    @GET("cities?isDeleted=false&take=200")
    @OfflineCacheable
    Maybe<DmList<City>> getCities(@Query("nationalSalesCompanyId") String ncId);

    /**
     * Creation yields an IdItem inside a Maybe, while updateUserVehicleRx below only signals
     * completion.
     */
    @POST("users/me/vehicles")
    Maybe<IdItem> addUserVehicle(@Body UserVehicleShort vehicle);

    @GET("users/me/vehicles")
    @OfflineCacheable
    Maybe<DmList<UserVehicle>> getUserVehicles();

    /**
     * deleteRegistration is a boxed Boolean: null leaves it out of the URL, while true or false is
     * sent as that text.
     */
    @DELETE("users/me/vehicles/{id}")
    Completable deleteUserVehicleRx(@Path("id") String vehicleId,
                                    @Query("deleteRegistration") Boolean deleteRegistration);

    @PUT("users/me/vehicles/{id}")
    Completable updateUserVehicleRx(@Path("id") String vehicleId, @Body UserVehicleShort vehicle);

    @GET("eulas/{eulaId}")
    Maybe<EulaInfo> getEulaInfo(@Path("eulaId") String eulaId);

    @GET("users/me/eulas")
    Maybe<DmList<AcceptedEulaInfo>> getEulas();

    /**
     * onlyActual is a primitive boolean, so it is always sent as onlyActual=true or
     * onlyActual=false.
     */
    @GET("nationalsalescompanies/{nscId}/eulas")
    Single<DmList<EulaInfo>> getEulasByNSC(@Path("nscId") String nscId,
                                           @Query("onlyActual") boolean onlyActual);

    /**
     * Accepting POSTs to an acceptance sub-resource with no body. rejectEula DELETEs the eula
     * itself under users/me.
     */
    @POST("users/me/eulas/{eulaId}/acceptance")
    Completable agreeEula(@Path("eulaId") String eulaId);

    @DELETE("users/me/eulas/{eulaId}")
    Completable rejectEula(@Path("eulaId") String eulaId);

    @OfflineCacheable
    @GET("users/me")
    Maybe<User> getUser();

    @PUT("users/me")
    Completable updateUser(@Body UpdateUserEntity user);

    @GET("nationalsalescompanies?isDeleted=false")
    Maybe<DmList<NationalSalesCompany>> getNationalSalesCompanies();

    @GET("users/me/vehicles/{id}/users")
    @OfflineCacheable
    Maybe<DmList<VehiclesUser>> getVehiclesUsers(@Path("id") String vehicleId);

    /**
     * The vehicle id fills {id} and the phone travels in the body. Removal below instead names the
     * user as a second path segment.
     */
    @POST("users/me/vehicles/{id}/users")
    Completable addVehiclesUser(@Path("id") String vehicleId,
                                @Body PhoneRequest phone);

    /**
     * Path values bind by annotation name, not argument position: vehicleId fills {idVehicle},
     * vehicleUserId fills {idUser}, and userPhoneId fills {userPhoneChangeId}.
     */
    @GET("users/me/vehicles/{idVehicle}/users/{idUser}/phone/history/{userPhoneChangeId}")
    Single<UserPhoneChangeItem> getUserPhoneChangeItem(@Path("idVehicle") String vehicleId,
                                                       @Path("idUser") String vehicleUserId,
                                                       @Path("userPhoneChangeId") String userPhoneId);

    @DELETE("users/me/vehicles/{idVehicle}/users/{idUser}")
    Completable removeVehiclesUser(@Path("idVehicle") String vehicleId,
                                   @Path("idUser") String vehicleUserId);

    /**
     * Shares the news/{id} path with getNews, so calling this method or getNews decides whether
     * the same response body is decoded as VideoNewsSearchItem or as News.
     */
    @GET("news/{id}")
    Single<VideoNewsSearchItem> getVideoNews(@Path("id") String id);

    /**
     * Accept and reject follow the same POST-acceptance and DELETE pattern as the EULA methods,
     * here under users/me/privacypolicy.
     */
    @POST("users/me/privacypolicy/{id}/acceptance")
    Completable acceptPrivacyPolicy(@Path("id") String id);

    @DELETE("users/me/privacypolicy/{id}")
    Completable rejectPrivacyPolicy(@Path("id") String id);

    @GET("users/me/privacypolicy")
    Single<DmList<AcceptedPrivacyPolicy>> getPrivacyPolicy();

    @GET("feed/providers")
    @OfflineCacheable
    Single<DmList<Provider>> getNewsProviders(@Query("nationalSalesCompanyId") String ncId);

    @GET("news/{id}")
    Single<News> getNews(@Path("id") String id);

    @GET("news/{id}/comments")
    Single<DmList<NewsComment>> getNewsComments(@Path("id") String id);

    @POST("news/{id}/comments")
    Completable addNewsComment(@Path("id") String id, @Body NewsCommentText comment);

    /**
     * Like and unlike send POST and DELETE to the same news/{id}/like path with no body.
     */
    @POST("news/{id}/like")
    Completable likeNews(@Path("id") String id);

    @DELETE("news/{id}/like")
    Completable unlikeNews(@Path("id") String id);

    /**
     * Service and test-drive creation return a CreateRequestResponse, and registerInsurance
     * returns an InsuranceEntity. addPlanServiceRequest, registerCredit and
     * createSparePartsRequest only complete.
     */
    @POST("requests/services")
    Single<CreateRequestResponse> addServiceRequest(@Body RepairRequest request);

    @POST("requests/testdrives")
    Single<CreateRequestResponse> addTestDriveRequest(@Body TestDriveRequest request);
    @POST("requests/maintenances")
    Completable addPlanServiceRequest(@Body PlanServiceRequest request);

    /**
     * Each request type has its own path under requests/ for reading; getPlanServiceRequestRx
     * alone reads through a Maybe, the others through a Single.
     */
    @GET("requests/services/{id}")
    Single<RepairRequest> getServiceRequest(@Path("id") String id);

    @GET("requests/maintenances/{id}")
    Maybe<PlanServiceRequest> getPlanServiceRequestRx(@Path("id") String id);

    @GET("requests/testdrives/{id}")
    Single<TestDriveRequest> getTestDriveRequest(@Path("id") String id);

    @GET("requests/credits/{id}")
    Single<CreditServiceRequest> getCredit(@Path("id") String id);

    @GET("requests/insurances/{id}")
    Single<InsuranceEntity> getInsurance(@Path("id") String id);

    @GET("requests/autoparts/{id}")
    Single<SparePartsRequest> getSparePartsRequest(@Path("id") String id);

    @OfflineCacheable
    @GET("users/me/requests")
    Maybe<DmList<UserHistoryItem>> getServiceHistoryRx();

    /**
     * The id fills users/me/requests/{id}/histories, a path under the user's request list rather
     * than under a request type.
     */
    @GET("users/me/requests/{id}/histories")
    Single<DmList<RequestHistoryItem>> getHistoryForRequest(@Path("id") String id);

    /**
     * Services, test drives, maintenances and autoparts are deleted here; credits and insurances
     * go through deleteCredit and deleteInsurance further down.
     */
    @DELETE("requests/services/{id}")
    Completable deleteServiceRequest(@Path("id") String id);

    @DELETE("requests/testdrives/{id}")
    Completable deleteTestDriveRequest(@Path("id") String id);

    @DELETE("requests/maintenances/{id}")
    Completable deletePlanServiceRequest(@Path("id") String id);

    @DELETE("requests/autoparts/{id}")
    Completable deleteAutoPartsRequest(@Path("id") String id);

    /**
     * skip and take are boxed Integers and text is a String, so any of them left null is dropped
     * from the query. getEmployees("oil", 20, 10) builds
     * employees/search?text=oil&skip=20&take=10.
     */
    @GET("employees/search")
    Single<DmList<EmployeeSearchItem>> getEmployees(@Query("text") String text,
                                                    @Query("skip") Integer skip,
                                                    @Query("take") Integer take);

    @OfflineCacheable
    @GET("employees/{id}")
    Single<EmployeeSearchItem> getEmployee(@Path("id") String id);

    /**
     * Typed as Observable rather than Single; with Retrofit's RxJava adapter, a body-typed
     * Observable emits the one parsed body and then completes.
     */
    @OfflineCacheable
    @GET("employees/{id}/ratings")
    io.reactivex.Observable<EmployeeRatingInfo> getEmployeeRateInfo(@Path("id") String id);

    @POST("employees/{id}/ratings")
    Completable postEmployeeRate(@Path("id") String id, @Body EmployeeRate rate);

    /**
     * The catalog methods take type as a plain String path segment, unlike the stock methods
     * below, which take a StockType enum. dealerId is dropped when null.
     */
    @GET("catalog/{type}/brands")
    Single<DmList<Brand>> getCatalogBrands(@Path("type") String type,
                                           @Query("dealerId") String dealerId);

    @GET("catalog/{type}/brands/{id}/vehicles")
    Single<DmList<CatalogVehicle>> getCatalogVehiclesByBrandId(@Path("type") String type,
                                                               @Path("id") String id);

    @GET("catalog/{type}/vehicles/{id}")
    Single<CatalogVehicleFull> getCatalogVehicle(@Path("type") String type, @Path("id") String id);

    /**
     * type and vehicleId fill {type} and {id}, and the reply is decoded as a DmList of plain
     * String values.
     */
    @GET("catalog/{type}/vehicles/{id}/dealers")
    Single<DmList<String>> getDealerIdsByVehicleId(@Path("type") String type,
                                                   @Path("id") String vehicleId);

    @GET("stock")
    Single<DmList<StockStatistics>> getStockStatistics(@Query("nationalSalesCompanyId")
                                                       String nationalSalesCompanyId);

    /**
     * Query values follow parameter order: nationalSalesCompanyId, each searchParams entry, then
     * availability and sortType, e.g.
     * stock/T?nationalSalesCompanyId=N&k=v&availability=A&sortType=S. Null availability or
     * sortType is left out. A null map, or a null key or value in it, makes Retrofit throw
     * IllegalArgumentException while building the request. Enum values become text through
     * Retrofit's string conversion.
     */
    @GET("stock/{type}")
    Single<DmList<StockVehicle>> getStockCars(@Path("type") StockType type,
                                              @Query("nationalSalesCompanyId")
                                              String nationalSalesCompanyId,
                                              @QueryMap Map<String, String> searchParams,
                                              @Query("availability") StockCarAvailability availability,
                                              @Query("sortType") StockSortType sortType);

    @GET("stock/{type}/vehicles/{id}")
    Single<StockVehicleFull> getStockCar(@Path("type") StockType type,
                                         @Path("id") String vehicleId,
                                         @Query("nationalSalesCompanyId")
                                         String nationalSalesCompanyId);

    @GET("stock/{type}/brands")
    Single<DmList<Brand>> getStockBrands(@Path("type") StockType type,
                                         @Query("nationalSalesCompanyId")
                                         String nationalSalesCompanyId);

    @GET("stock/{type}/brands/{id}/models")
    Single<DmList<ModelStatistics>> getStockBrandModels(@Path("type") StockType type,
                                                        @Path("id") String brandId,
                                                        @Query("nationalSalesCompanyId")
                                                        String nationalSalesCompanyId);

    /**
     * brandId and modelId are optional; with both null, only nationalSalesCompanyId is sent.
     */
    @GET("stock/{type}/form")
    Single<StockSearchForm> getStockSearch(@Path("type") StockType type,
                                           @Query("nationalSalesCompanyId")
                                           String nationalSalesCompanyId,
                                           @Query("brandId") String brandId,
                                           @Query("modelId") String modelId);

    /**
     * The special id and the action type are both path segments and there is no body, so the URL
     * alone names the action.
     */
    @POST("dealers/specials/{id}/activity/{type}")
    Completable postSpecialEvent(@Path("id") String specialId, @Path("type") String actionType);

    /**
     * isPush is primitive and always sent as pushed=true or pushed=false; availableForCallback is
     * boxed and disappears from the query when null.
     */
    @OfflineCacheable
    @GET("dealers/specials/{id}")
    Single<DealerSpecial> getDealerSpecialRx(@Path("id") String specialId,
                                             @Query("pushed") boolean isPush,
                                             @Query("availableForCallback") Boolean
                                                     availableForCallback);

    @POST("requests/credits")
    Completable registerCredit(@Body CreditEntity credit);

    @DELETE("requests/credits/{id}")
    Completable deleteCredit(@Path("id") String caseId);

    @POST("requests/insurances")
    Single<InsuranceEntity> registerInsurance(@Body InsuranceRequestEntity insurance);

    @DELETE("requests/insurances/{id}")
    Completable deleteInsurance(@Path("id") String caseId);

    @POST("requests/autoparts")
    Completable createSparePartsRequest(@Body SparePartsEntity request);

    @GET("testdrive/vehicles")
    @OfflineCacheable
    Maybe<DmList<TestDriveCar>> getTestDriveCarsRx();

    /**
     * dealerId is listed first but fills {dealerId}, and carId fills {id}, because binding goes by
     * annotation name. Swapping the two Strings at a call site still compiles but builds another
     * URL. The LocalDate bounds become text through Retrofit's string conversion, which defaults
     * to toString and gives yyyy-MM-dd.
     */
    @GET("testdrive/vehicles/{id}/dealers/{dealerId}/timeslots")
    Maybe<DmList<TimeSlot>> getTDTimeSlots(@Path("dealerId") String dealerId,
                                           @Path("id") String carId,
                                           @Query("dateStart") LocalDate dateStart,
                                           @Query("dateEnd") LocalDate dateEnd);

    /**
     * The same name binding applies: reqType fills {requestType} and dealerId fills {id}, giving
     * dealers/D/timeslots/R?dateStart=...&dateEnd=....
     */
    @GET("dealers/{id}/timeslots/{requestType}")
    Maybe<DmList<TimeSlot>> getTimeSlots(@Path("requestType") String reqType,
                                         @Path("id") String dealerId,
                                         @Query("dateStart") LocalDate dateStart,
                                         @Query("dateEnd") LocalDate dateEnd);

    /**
     * Like getEmployeeRateInfo, this one call is exposed as an Observable that emits one list.
     */
    @GET("roadsideassistances")
    @OfflineCacheable
    io.reactivex.Observable<DmList<EvvoDex>> getRoadAssists(@Query("nationalSalesCompanyId") String ncId);

    @GET("insurance/types")
    Maybe<DmList<InsuranceType>> getInsuranceTypesRx(@Query("nationalSalesCompanyId") String ncId);

    /**
     * Both query values are optional; a null modelId leaves only nationalSalesCompanyId in the
     * URL.
     */
    @GET("maintenance/grids")
    Maybe<DmList<ServiceListInfo>> getMaintenanceGrid(@Query("nationalSalesCompanyId") String ncId,
                                                      @Query("modelId") String modelId);

    /**
     * Removal of history entries is sent as a PUT to an erase path, with a DmList of
     * ServiceHistoryToDelete as the body, rather than as a DELETE.
     */
    @PUT("users/me/requests/erase")
    Completable deleteServiceHistory(@Body DmList<ServiceHistoryToDelete> toDelete);

    /**
     * As with getDealerSpecialRx, pushed is a primitive and is sent on every call.
     */
    @OfflineCacheable
    @GET("users/me/personaloffers/{id}")
    Single<UserSpecial> getUserSpecialRx(@Path("id") String specId,
                                         @Query("pushed") boolean isPush);

    /**
     * Reading uses the v1-prefixed path, while patchConsents writes to users/me/consents; both are
     * relative and resolve against the Retrofit base URL. The ConsentsSettings that is read can be
     * sent back unchanged as the PATCH body.
     */
    @GET("v1/users/me/consents")
    Single<ConsentsSettings> getConsents();

    @PATCH("users/me/consents")
    Completable patchConsents(@Body ConsentsSettings consentsSettings);

}
