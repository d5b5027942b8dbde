/*
 * Gson model of one membership payment.
 */
package com.ralvadex.dm.lib.features.membership.data.model;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.Duration;

/**
 * A membership payment and its state; durationProccess is how long the payment is expected to
 * keep being processed (sent in seconds).
 */
public class Payment {

    @SerializedName("id")
    private String id;

    @SerializedName("status")
    private PaymentStatus status;

    /**
     * Parsed into a threetenbp Duration, so the Gson instance needs an adapter for that type; null
     * when absent.
     */
    @SerializedName("durationProccess")
    private Duration durationProccess;

    public String getId() {
        return id;
    }

    public PaymentStatus getStatus() {
        return status;
    }

    public Duration getDurationProccess() {
        return durationProccess;
    }
}
