/*
 * Builds navigation targets that all use the KEY_CREDIT screen key and differ only in their
 * argument Bundle. A new credit gets an empty Bundle, while the other factories each store one
 * value: a service id, a dealer id or request info, each under its own key. Each call creates its
 * own Bundle, so returned ScreenData objects never share arguments.
 */
package credit.flow;

import android.os.Bundle;

import app.flow.EmptyHolder;
import app.navigation.ScreenData;

import com.ralvadex.dm.lib.commons.model.DealRequestInfo;

public class CreditScreens extends EmptyHolder {

   private static final String KEY_CREDIT = "KEY_CREDIT";
   private static final String KEY_SERVICE_ID = "KEY_SERVICE_ID";
   private static final String KEY_REQUEST_INFO = "KEY_REQUEST_INFO";
   private static final String KEY_DEALER_ID = "KEY_DEALER_ID";

   public static ScreenData newCredit() {
      return new ScreenData(KEY_CREDIT, new Bundle());
   }

   public static ScreenData forServiceId(String serviceId) {
      Bundle b = new Bundle();
      b.putSerializable(KEY_SERVICE_ID, serviceId);
      return new ScreenData(KEY_CREDIT, b);

   }

   public static ScreenData forDealerId(String dealerId) {
      Bundle b = new Bundle();
      b.putSerializable(KEY_DEALER_ID, dealerId);
      return new ScreenData(KEY_CREDIT, b);
   }

   public static ScreenData forRequest(DealRequestInfo info) {
      Bundle b = new Bundle();
      b.putSerializable(KEY_REQUEST_INFO, info);
      return new ScreenData(KEY_CREDIT, b);
   }
}
