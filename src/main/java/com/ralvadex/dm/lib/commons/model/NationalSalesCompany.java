/*
 * Extends NationalSalesCompanyWithCountry with the current privacy policy, the current EULA, an
 * Office and a slug. Gson reads each one from its named key, and each has a getter and a setter.
 * The class also reports whether a personal data agreement can be offered.
 */
package com.ralvadex.dm.lib.commons.model;

import com.ralvadex.dm.lib.features.agreement.model.EulaInfo;
import com.ralvadex.dm.lib.features.agreement.model.PrivacyPolicyShort;
import com.google.gson.annotations.SerializedName;

public class NationalSalesCompany extends NationalSalesCompanyWithCountry {

    /*=========================================================================
      Fields
     ========================================================================*/
    @SerializedName("actualPrivacyPolicy")
    private PrivacyPolicyShort actualPrivacyPolicy;

    /**
     * The JSON key actualEula fills the field eulaInfo.
     */
    @SerializedName("actualEula")
    private EulaInfo eulaInfo;

    @SerializedName("office")
    private Office office;

    @SerializedName("slug")
    private String slug;

    /*=========================================================================
      Properties
     ========================================================================*/
    public PrivacyPolicyShort getActualPrivacyPolicy() {
        return actualPrivacyPolicy;
    }

    public EulaInfo getEulaInfo() {
        return eulaInfo;
    }

    public Office getOffice() {
        return office;
    }

    public String getSlug() {
        return slug;
    }

    /*=========================================================================
      Public Methods
     ========================================================================*/
    public boolean isPersonalDataAgreementAvailable() {
        // Availability depends only on a privacy policy being present; eulaInfo, office and slug
        // play no part.
        return actualPrivacyPolicy != null;
    }

    public void setActualPrivacyPolicy(PrivacyPolicyShort actualPrivacyPolicy) {
        this.actualPrivacyPolicy = actualPrivacyPolicy;
    }

    public void setEulaInfo(EulaInfo eulaInfo) {
        this.eulaInfo = eulaInfo;
    }

    public void setOffice(Office office) {
        this.office = office;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
