/*
 * Copies a vehicle's membership status into three analytics user properties: status, plan name and
 * expiration date. Only the first item of the status list is used; an empty or null list sets the
 * status to the not-available value and clears the plan and expiration properties.
 */
package app.membership;

import app.resources.ResourceIds;
import app.analytics.AnalyticsTracker;
import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.features.membership.data.model.MembershipActualState;
import com.ralvadex.dm.lib.features.membership.data.model.MembershipStatus;
import com.ralvadex.dm.lib.features.membership.data.model.MembershipStatusList;

import org.threeten.bp.temporal.TemporalAccessor;

public class MembershipUserProperties {

  public static void fillUserProperties(AnalyticsTracker tracker, MembershipStatusList status) {
    if (status.getItems() != null && !status.getItems().isEmpty()) {
      // Only the first item counts; any further items are ignored.
      MembershipStatus statusItem = status.getItems().get(0);
      // ACTIVE and PROLONGATION both report as active paid, EXPIRED as expired paid, and any other
      // state, including null, as not available.
      if (statusItem.getState() == MembershipActualState.ACTIVE
          || statusItem.getState() == MembershipActualState.PROLONGATION) {
        tracker.setUserProperty(ResourceIds.UserProperties_MembershipStatus,
            ResourceIds.UserProperties_MembershipStatus_ActivePaid);
      } else if (statusItem.getState() == MembershipActualState.EXPIRED) {
        tracker.setUserProperty(ResourceIds.UserProperties_MembershipStatus,
            ResourceIds.UserProperties_MembershipStatus_ExpiredPaid);
      } else {
        tracker.setUserProperty(ResourceIds.UserProperties_MembershipStatus,
            ResourceIds.UserProperties_MembershipStatus_NA);
      }
      // Plan name and expiry are set for every state, not only paid ones, and getPlan() must be
      // non-null here.
      tracker.setUserProperty(ResourceIds.UserProperties_MembershipPlan, statusItem.getPlan()
          .getName());
      tracker.setUserProperty(ResourceIds.UserProperties_MembershipExpiration,
          DateTimeFormats.formatMedium((TemporalAccessor) statusItem.getFinishDate()));

    } else {
      tracker.setUserProperty(ResourceIds.UserProperties_MembershipStatus, ResourceIds.UserProperties_MembershipStatus_NA);
      // Passing null clears plan and expiration so values from an earlier status don't linger.
      tracker.setUserProperty(ResourceIds.UserProperties_MembershipPlan, null);
      tracker.setUserProperty(ResourceIds.UserProperties_MembershipExpiration, null);
    }
  }
}
