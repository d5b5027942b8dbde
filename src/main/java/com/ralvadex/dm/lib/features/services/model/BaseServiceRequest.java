package com.ralvadex.dm.lib.features.services.model;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.q;

public class BaseServiceRequest extends ServiceRequest {

  /**
   * Either end may be null; a null time gives a null slot bound rather than failing.
   */
  public TimeSlot getActiveTimeslot() {
    return new TimeSlot(getRequestTime() == null ? null : getRequestTime().g(),
        getRequestEndTime() == null ? null : getRequestEndTime().g());
  }

  public String getDealerId() {
    return dealerId;
  }

  @SerializedName("dealerId")
  private String dealerId;

  public void setDealerId(String id) {
    this.dealerId = id;
  }

  public q getRequestEndTime() {
    return requestEndTime;
  }

  @SerializedName("dateEnd")
  private q requestEndTime;

  public void setRequestEndTime(q v) {
    this.requestEndTime = v;
  }

  public q getRequestTime() {
    return requestTime;
  }

  @SerializedName("dateStart")
  private q requestTime;

  public void setRequestTime(q v) {
    this.requestTime = v;
  }
}
