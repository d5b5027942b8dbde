/*
 * Pairs a dealer summary with a request id; both are mutable and null until set.
 * UserVehicleServiceRecord adds a vehicle on top.
 */
package com.ralvadex.dm.lib.features.services.model;

import com.ralvadex.dm.lib.features.dealers.models.DealerShort;

public class DealerServiceRecord {

    public DealerShort getDealer() {
      return dealer;
  }

  private DealerShort dealer;

  private String requestId;

  public void setDealer(DealerShort v) {
      this.dealer = v;
  }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
