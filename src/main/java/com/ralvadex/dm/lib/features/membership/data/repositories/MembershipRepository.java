/*
 * Contract for fetching membership plans, periods and payments, starting a payment, polling its
 * state and recording when the notice was last shown. The network methods return RxJava Single, so
 * each call runs when it is subscribed to.
 */
package com.ralvadex.dm.lib.features.membership.data.repositories;

import com.ralvadex.dm.lib.features.membership.data.model.MembershipStatusList;
import com.ralvadex.dm.lib.features.membership.data.model.Payment;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentStartResponse;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentStatus;
import com.ralvadex.dm.lib.features.membership.data.model.PlanSelectionList;

import io.reactivex.Single;

import java.util.List;

import org.threeten.bp.LocalDate;

/**
 * Membership plans, statuses and payments of a vehicle.
 */
public interface MembershipRepository {

    /**
     * isTrial null leaves the choice of plans to the server.
     */
    Single<PlanSelectionList> getPlansForVehicle(String vehicleId, Boolean isTrial);

    /**
     * Emits the vehicle's periods as one list answer.
     */
    Single<MembershipStatusList> getMembershipStatus(String vehicleId);

    /**
     * A null status lists the payments of every status.
     */
    Single<List<Payment>> getPayments(String vehicleId, PaymentStatus status);

    /**
     * The returnScheme is passed on into PaymentStartRequest.
     */
    Single<PaymentStartResponse> startPayments(String vehicleId, String planId, String returnScheme);

    /**
     * Looks up one payment by the id that startPayments returned, for polling its status.
     */
    Single<Payment> getPaymentState(String paymentId);

    /**
     * Remembers the day the membership notice was last shown.
     */
    void setLastNotificationDate(LocalDate date);
}
