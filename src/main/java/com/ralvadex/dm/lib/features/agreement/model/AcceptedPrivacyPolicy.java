/*
 * Pairs an accepted PrivacyPolicy with its acceptance time, read and written by Gson under the
 * keys "privacyPolicy" and "acceptanceDate". Unlike AcceptedEulaInfo, it does not declare
 * Serializable itself.
 */
package com.ralvadex.dm.lib.features.agreement.model;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.ZonedDateTime;

public class AcceptedPrivacyPolicy extends ModelAbstract {
  @SerializedName("privacyPolicy")
  private PrivacyPolicy privacyPolicy;
  @SerializedName("acceptanceDate")
  private ZonedDateTime acceptanceDate;

  public ZonedDateTime getAcceptanceDate() {
    return acceptanceDate;
  }

  public PrivacyPolicy getPrivacyPolicy() {
    return privacyPolicy;
  }

  public void setAcceptanceDate(ZonedDateTime acceptanceDate) {
    this.acceptanceDate = acceptanceDate;
  }

  public void setPrivacyPolicy(PrivacyPolicy privacyPolicy) {
    this.privacyPolicy = privacyPolicy;
  }
}
