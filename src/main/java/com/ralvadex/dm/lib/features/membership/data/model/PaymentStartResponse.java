/*
 * Gson answer of a payment start, with setters for id and status so a stored answer can be
 * updated.
 */
package com.ralvadex.dm.lib.features.membership.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a payment start: the payment, its status and, while it is in process, the page where
 * the user pays.
 */
public class PaymentStartResponse {

    @SerializedName("id")
    private String id;

    @SerializedName("status")
    private PaymentStatus status;

    /**
     * Has no setter and is read only from the server answer; it is null when the answer has no
     * payment page.
     */
    @SerializedName("paymentUrl")
    private String paymentUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PaymentStatus getStatus() {
        return status;
    }

    public void setStatus(PaymentStatus status) {
        this.status = status;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }
}
