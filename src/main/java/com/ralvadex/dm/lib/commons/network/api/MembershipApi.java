/*
 * Declares Retrofit endpoints for vehicle membership: plans and statuses per vehicle, starting a
 * payment, then reading payments as a list or one at a time. Results are RxJava Single or
 * Completable, so requests go out only on subscription.
 */
package com.ralvadex.dm.lib.commons.network.api;

import com.ralvadex.dm.lib.features.membership.data.model.MembershipStatusList;
import com.ralvadex.dm.lib.features.membership.data.model.Payment;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentList;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentStartRequest;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentStartResponse;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentStatus;
import com.ralvadex.dm.lib.features.membership.data.model.PlanSelectionList;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MembershipApi {

    /**
     * isTrial is a boxed Boolean, so null leaves it out of the URL instead of sending false.
     */
    @GET("membership/vehicles/{vehicleId}/plans")
    Single<PlanSelectionList> getPlansForVehicle(@Path("vehicleId") String vehicleId,
                                                 @Query("isTrial") Boolean isTrial);

    @GET("membership/statuses")
    Single<MembershipStatusList> getMembershipStatus(@Query("vehicleId") String vehicleId);

    @POST("membership/payments")
    Single<PaymentStartResponse> startPayments(@Body PaymentStartRequest request);

    /**
     * Both filters are optional: a null vehicleId or status is dropped from the query. A non-null
     * status enum becomes text through Retrofit's string conversion.
     */
    @GET("membership/payments")
    Single<PaymentList> getPayments(@Query("vehicleId") String vehicleId,
                                    @Query("status") PaymentStatus status);

    @GET("membership/payments/{paymentId}")
    Single<Payment> getPaymentState(@Path("paymentId") String paymentId);

    /**
     * The call sends no id, query or body, so it names no single payment.
     */
    @DELETE("membership/payments")
    Completable delete();
}
