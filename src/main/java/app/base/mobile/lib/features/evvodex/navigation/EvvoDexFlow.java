/*
 * Registers the navigation keys of the EvvoDex feature with a Router built on the given activity
 * and the ViewIds.content view id. One key maps to an activity class and the other six map to
 * fragment constructor references, so the Router gets a way to create each fragment rather than a
 * ready instance.
 */
package app.base.mobile.lib.features.evvodex.navigation;

import app.resources.ViewIds;
import app.navigation.Router;
import app.membership.ui2.MembershipStateNotificationFragment;
import app.calnevo.ui.NotificationFragment;
import c.c.a.a.w.q.evvodex.fragments.ConnectingFragment;
import c.c.a.a.w.q.evvodex.fragments.EvvoDexListFragment;
import c.c.a.a.w.q.evvodex.fragments.EvvoDexMapFragment;
import c.c.a.a.w.q.evvodex.fragments.EvvoDexMapListFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.evvodex.activities.RequestSentActivity;

public class EvvoDexFlow extends Router {

    public EvvoDexFlow(BaseActivity activity) {
        super(activity, ViewIds.content);

        // Key strings must match what callers pass; EvvoDexIntents.createRequestSentIntent uses
        // this one.
        putActivityClass("KEY_RSA_REQUEST_SENT", RequestSentActivity.class);
        putFragmentScreen("KEY_RSA_MAP_LIST", EvvoDexMapListFragment::new);
        putFragmentScreen("KEY_RSA_MAP", EvvoDexMapFragment::new);
        putFragmentScreen("KEY_RSA_LIST", EvvoDexListFragment::new);
        putFragmentScreen("KEY_RSA_CONNECTING", ConnectingFragment::new);
        putFragmentScreen("KEY_RSA_MEMBERSHIP_EXPIRED", MembershipStateNotificationFragment::new);
        putFragmentScreen("KEY_RSA_PROVE_OF_OWNERSHIP", NotificationFragment::new);
    }

}
