/*
 * Holds one accepted EULA and the time it was accepted. Gson maps the JSON keys "eula" and
 * "acceptanceDate" onto the fields, and the class is Serializable, so it can travel in serialized
 * form such as an Intent extra.
 */
package com.ralvadex.dm.lib.features.agreement.model;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.threeten.bp.ZonedDateTime;

public class AcceptedEulaInfo extends ModelAbstract implements Serializable {

  @SerializedName("eula")
  private EulaInfo eula;
  @SerializedName("acceptanceDate")
  private ZonedDateTime acceptanceDate;

  public ZonedDateTime getAcceptanceDate() {
    return acceptanceDate;
  }

  public EulaInfo getEula() {
    return eula;
  }

  public void setAcceptanceDate(ZonedDateTime acceptanceDate) {
    this.acceptanceDate = acceptanceDate;
  }

  public void setEula(EulaInfo eula) {
    this.eula = eula;
  }
}
