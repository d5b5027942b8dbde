/*
 * Builds the ScreenData values that open the spare parts flow. All four use the key
 * KEY_SPARE_PARTS and differ only in the bundle, which is either empty or holds one serializable
 * argument.
 */
package app.spareparts.nav;

import android.os.Bundle;

import app.flow.EmptyHolder;
import app.navigation.ScreenData;

import com.ralvadex.dm.lib.commons.model.DealRequestInfo;

/**
 * A simple holder for Screens for this flow.
 */
public class SparePartsScreens extends EmptyHolder {
  public static ScreenData newScreen() {
    Bundle bundle = new Bundle();
    return new ScreenData("KEY_SPARE_PARTS", bundle);
  }

  /**
   * Each argument is stored under its own bundle key: service id, dealer id or request info. A
   * null argument is put as is, so the key is present with a null value.
   */
  public static ScreenData forService(String serviceId) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("KEY_SERVICE_ID", serviceId);
    return new ScreenData("KEY_SPARE_PARTS", bundle);
  }

  public static ScreenData forDealer(String dealerId) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("KEY_DEALER_ID", dealerId);
    return new ScreenData("KEY_SPARE_PARTS", bundle);
  }

  public static ScreenData forRequest(DealRequestInfo requestInfo) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("KEY_REQUEST_INFO", requestInfo);
    return new ScreenData("KEY_SPARE_PARTS", bundle);
  }
}
