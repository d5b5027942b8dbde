/*
 * Router that maps membership screen keys to fragment constructors, placing each screen into the
 * ViewIds.content container of the given activity. Seven keys are registered, covering plans, plan
 * failure, the payment process, payment success and failure, the state notification and the
 * details status. A screen can be reached only by the exact key string registered here.
 */
package app.membership.plans;

import app.membership.ui2.MembershipDetailsStatusFragment;
import app.membership.ui2.MembershipPlansFailFragment;
import app.membership.ui2.MembershipPlansFragment;
import app.membership.ui2.MembershipProcessFragment;
import app.membership.ui2.MembershipStateNotificationFragment;
import app.membership.ui2.PaymentFailFragment;
import app.membership.ui2.PaymentSuccessFragment;
import app.navigation.Router;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class MembershipPlansModule extends Router {
    /**
     * The constructor is protected, so code outside this package and its subclasses obtains
     * instances through MembershipPlansFactory.
     */
    protected MembershipPlansModule(BaseActivity activity) {
        super(activity, ViewIds.content);

        // Each key maps to a constructor reference rather than to a fragment instance.
        putFragmentScreen("KEY_MEMBERSHIP_PLANS", MembershipPlansFragment::new);
        putFragmentScreen("KEY_MEMBERSHIP_PLANS_FAIL", MembershipPlansFailFragment::new);

        putFragmentScreen("KEY_MEMBERSHIP_PAYMENT_PROCESS", MembershipProcessFragment::new);
        putFragmentScreen("KEY_MEMBERSHIP_PAYMENT_SUCCESS", PaymentSuccessFragment::new);
        putFragmentScreen("KEY_MEMBERSHIP_PAYMENT_FAIL", PaymentFailFragment::new);
        putFragmentScreen("KEY_MEMBERSHIP_STATE_NOTIFICATION", MembershipStateNotificationFragment::new);
        putFragmentScreen("KEY_MEMBERSHIP_DETAILS_STATUS", MembershipDetailsStatusFragment::new);
    }
}
