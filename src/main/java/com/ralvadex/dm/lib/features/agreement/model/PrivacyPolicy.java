/*
 * Adds the NationalSalesCompany for the policy, read from the JSON key "nationalSalesCompany", to
 * the fields inherited from PrivacyPolicyShort.
 */
package com.ralvadex.dm.lib.features.agreement.model;

import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.google.gson.annotations.SerializedName;

public class PrivacyPolicy extends PrivacyPolicyShort {

  @SerializedName("nationalSalesCompany")
  private NationalSalesCompany nationalSalesCompany;

  public NationalSalesCompany getNationalSalesCompany() {
    return nationalSalesCompany;
  }

  public void setNationalSalesCompany(NationalSalesCompany nationalSalesCompany) {
    this.nationalSalesCompany = nationalSalesCompany;
  }
}
