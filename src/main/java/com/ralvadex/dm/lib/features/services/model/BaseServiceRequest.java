/*
 * Extends ServiceRequest with a dealer id and a start/end time range, read by Gson from
 * "dealerId", "dateStart" and "dateEnd". The range can also be returned as a TimeSlot.
 */
package com.ralvadex.dm.lib.features.services.model;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.ZonedDateTime;

public class BaseServiceRequest extends ServiceRequest {

  /**
   * Keeps only the local date-time of each zoned value and drops the zone. A null start or end
   * stays null, so a start of 10:00+03:00 with no end gives TimeSlot(10:00, null).
   */
  public TimeSlot getActiveTimeslot() {
    return new TimeSlot(getRequestTime() == null ? null : getRequestTime().toLocalDateTime(),
        getRequestEndTime() == null ? null : getRequestEndTime().toLocalDateTime());
  }

  public String getDealerId() {
    return dealerId;
  }

  @SerializedName("dealerId")
  private String dealerId;

  public void setDealerId(String id) {
    this.dealerId = id;
  }

  public ZonedDateTime getRequestEndTime() {
    return requestEndTime;
  }

  @SerializedName("dateEnd")
  private ZonedDateTime requestEndTime;

  public void setRequestEndTime(ZonedDateTime v) {
    this.requestEndTime = v;
  }

  public ZonedDateTime getRequestTime() {
    return requestTime;
  }

  @SerializedName("dateStart")
  private ZonedDateTime requestTime;

  public void setRequestTime(ZonedDateTime v) {
    this.requestTime = v;
  }
}
