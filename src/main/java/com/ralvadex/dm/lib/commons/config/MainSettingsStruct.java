/*
 * Holds four string arrays, one per settings section, with SerializedName annotations binding each
 * field to a JSON key for Gson. A key absent from the JSON leaves its array null, so callers must
 * handle null as well as empty arrays. The setters store the given array reference without
 * validation.
 */
package com.ralvadex.dm.lib.commons.config;

import com.google.gson.annotations.SerializedName;

public class MainSettingsStruct {
    @SerializedName("countrySection")
    private String[] countrySection;
    @SerializedName("userSection")
    private String[] userSection;
    @SerializedName("generalSection")
    private String[] generalSection;
    @SerializedName("feedbackSection")
    private String[] feedbackSection;


    public String[] getCountrySection() {
        return countrySection;
    }

    public String[] getFeedbackSection() {
        return feedbackSection;
    }

    public String[] getGeneralSection() {
        return generalSection;
    }

    public String[] getUserSection() {
        return userSection;
    }

    public void setCountrySection(String[] countrySection) {
        this.countrySection = countrySection;
    }

    public void setFeedbackSection(String[] feedbackSection) {
        this.feedbackSection = feedbackSection;
    }

    public void setGeneralSection(String[] generalSection) {
        this.generalSection = generalSection;
    }

    public void setUserSection(String[] userSection) {
        this.userSection = userSection;
    }
}
