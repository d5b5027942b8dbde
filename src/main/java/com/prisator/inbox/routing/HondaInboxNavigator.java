/*
 * Inbox navigator that, once its superclass is set up, registers the inbox fragment's constructor
 * under the main inbox screen key.
 */
package com.prisator.inbox.routing;

import c.c.a.a.w.l.inbox.navigation.InboxNavigator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.prisator.inbox.fragments.HondaInboxFragment;

public class HondaInboxNavigator extends InboxNavigator {

    public HondaInboxNavigator(BaseActivity baseActivity) {
        super(baseActivity);
        // A constructor reference is registered rather than a fragment instance.
        putFragmentScreen("KEY_INBOX_MAIN", HondaInboxFragment::new);
    }
}
