/*
 * Gson writes each key onto a public field, and callers read those fields directly rather than
 * through getters. An absent number stays 0 and an absent boolean stays false, so a missing
 * rsaProviderEnabled turns the provider screens off. Absent strings and nested objects stay null.
 * The nested objects are the PinSettings and SupportSettings models.
 */
package com.ralvadex.dm.lib.features.sys.models;

import com.google.gson.annotations.SerializedName;

/**
 * Settings that the server gives per national sales company: image aspect ratios of the lists,
 * PIN rules and the customer support contact. A ratio of 0 means not given.
 */
public class ServerConfig {

    @SerializedName("ratioCarList")
    public double ratioCarList;

    @SerializedName("ratioCarWideScreen")
    public double ratioCarWideScreen;

    @SerializedName("ratioNewsWideScreen")
    public double ratioNewsWideScreen;

    @SerializedName("ratioNewsList")
    public double ratioNewsList;

    @SerializedName("rationDc")
    public double rationDc;

    @SerializedName("rationDcList")
    public double rationDcList;

    @SerializedName("pinSettings")
    public PinSettings pinSettings;

    @SerializedName("supportSettings")
    public SupportSettings supportSettings;

    /** Help and support: the FAQ page and the feedback mail address (absent when not offered). */
    @SerializedName("faqLink")
    public String faqLink;

    @SerializedName("feedbackEmail")
    public String feedbackEmail;

    /** Roadside assistance is offered through the provider (EvvoDex screens). */
    @SerializedName("rsaProviderEnabled")
    public boolean rsaProviderEnabled;
}
