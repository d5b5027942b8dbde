/*
 * Wraps the MembershipApi calls for plans, membership status, payments, payment start and payment
 * state so that each Single subscribes on the io scheduler. Callers therefore get network results
 * off the main thread and must switch threads themselves before touching views. The only local
 * state is one preferences entry holding the last notice date. It is written with apply, so the
 * call returns at once and the disk write happens later.
 */
package com.ralvadex.dm.lib.features.membership.data.repositories;

import android.content.SharedPreferences;

import com.ralvadex.dm.lib.commons.network.api.MembershipApi;
import com.ralvadex.dm.lib.features.membership.data.model.MembershipStatusList;
import com.ralvadex.dm.lib.features.membership.data.model.Payment;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentList;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentStartRequest;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentStartResponse;
import com.ralvadex.dm.lib.features.membership.data.model.PaymentStatus;
import com.ralvadex.dm.lib.features.membership.data.model.PlanSelectionList;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;

/**
 * Network-backed membership repository; requests run on the io scheduler and the date of the last
 * membership notice is kept in the app preferences.
 */
public class MembershipRepositoryImpl implements MembershipRepository {

    /**
     * The preferences key for the notice date. It is package-private, so other code in this
     * package sees the same key.
     */
    static final String KEY_MEMBERSHIP_NOTIFICATION_DATE = "membership_notification_date";

    private final MembershipApi api;
    private final SharedPreferences preferences;

    public MembershipRepositoryImpl(MembershipApi api, SharedPreferences preferences) {
        this.api = api;
        this.preferences = preferences;
    }

    @Override
    public Single<PlanSelectionList> getPlansForVehicle(String vehicleId, Boolean isTrial) {
        return api.getPlansForVehicle(vehicleId, isTrial).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<MembershipStatusList> getMembershipStatus(String vehicleId) {
        return api.getMembershipStatus(vehicleId).subscribeOn(Schedulers.io());
    }

    /**
     * A missing list in the answer gives an empty list.
     */
    @Override
    public Single<List<Payment>> getPayments(String vehicleId, PaymentStatus status) {
        // Example: an answer whose items are null yields a new empty ArrayList, so subscribers
        // never get null. A present list is passed on as the same object.
        return api.getPayments(vehicleId, status)
                .map((PaymentList list) -> list.getItems() != null
                        ? list.getItems()
                        : (List<Payment>) new ArrayList<Payment>())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<PaymentStartResponse> startPayments(String vehicleId, String planId, String returnScheme) {
        // The three arguments are packed into a single PaymentStartRequest before the call.
        return api.startPayments(new PaymentStartRequest(vehicleId, planId, returnScheme))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Payment> getPaymentState(String paymentId) {
        return api.getPaymentState(paymentId).subscribeOn(Schedulers.io());
    }

    @Override
    public void setLastNotificationDate(LocalDate date) {
        // The date is stored as its LocalDate.toString text. A null date passes null, which
        // SharedPreferences treats as removing the key.
        preferences.edit()
                .putString(KEY_MEMBERSHIP_NOTIFICATION_DATE, date != null ? date.toString() : null)
                .apply();
    }
}
