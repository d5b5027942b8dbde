/*
 * Describes one EULA entry as Gson reads it: an id, a link, a version string and the
 * NationalSalesCompany stored with it. The getters and setters do no checks, so a field stays null
 * when its key is absent from the JSON.
 */
package com.ralvadex.dm.lib.features.agreement.model;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EulaInfo extends ModelAbstract implements Serializable {
  @SerializedName("id")
  private String id;
  @SerializedName("link")
  private String link;
  @SerializedName("nationalSalesCompany")
  private NationalSalesCompany nationalSalesCompany;
  @SerializedName("version")
  private String version;

  public String getId() {
    return id;
  }

  public String getLink() {
    return link;
  }

  public NationalSalesCompany getNationalSalesCompany() {
    return nationalSalesCompany;
  }

  public String getVersion() {
    return version;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public void setNationalSalesCompany(NationalSalesCompany nationalSalesCompany) {
    this.nationalSalesCompany = nationalSalesCompany;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
