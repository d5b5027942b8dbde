/*
 * Gson model for one entry of the privacy policy list. Both strings stay null when the JSON lacks
 * them. Serializable, so it can be put into a Bundle.
 */
package com.ralvadex.dm.lib.features.agreement.model;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson-mapped short privacy policy description: its id and the link to its text.
 */
public class PrivacyPolicyShort extends ModelAbstract implements Serializable {
  @SerializedName("id")
  private String id;
  @SerializedName("link")
  private String link;

  public String getId() {
    return id;
  }

  public String getLink() {
    return link;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLink(String link) {
    this.link = link;
  }
}
