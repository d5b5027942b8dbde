/*
 * Builds navigation data for the repair entry point. Every variant targets the same repair key and
 * differs only in the bundle, which holds a service id, a dealer id, a request info object, or
 * nothing.
 */
package com.ralvadex.dm.lib.features.repair.navigation;

import android.os.Bundle;

import app.flow.EmptyHolder;
import app.navigation.ScreenData;

import com.ralvadex.dm.lib.commons.model.DealRequestInfo;

public class RepairScreens extends EmptyHolder {

  public static ScreenData repairScreen() {
    return new ScreenData("KEY_REPAIR", new Bundle());
  }

  public static ScreenData serviceRepairScreen(String serviceId) {
    Bundle bundle = new Bundle();
    // putSerializable is used even for string ids, so readers must fetch these keys as
    // serializable values.
    bundle.putSerializable("KEY_SERVICE_ID", serviceId);
    return new ScreenData("KEY_REPAIR", bundle);
  }

  public static ScreenData dealerRepairScreen(String dealerId) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("KEY_DEALER_ID", dealerId);
    return new ScreenData("KEY_REPAIR", bundle);
  }

  public static ScreenData requestRepairScreen(DealRequestInfo requestInfo) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("KEY_REQUEST_INFO", requestInfo);
    return new ScreenData("KEY_REPAIR", bundle);
  }
}
