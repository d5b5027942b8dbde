/*
 * Reuses MembershipActivity entirely and only opens a different start screen. It therefore reads
 * the same vehicle and consent flag extras.
 */
package com.ralvadex.dm.lib.features.membership.presentation.activity;

/**
 * Shows the notice about an absent, expiring or expired membership on its own; the notice offers
 * "later" instead of navigation when hosted here.
 */
public class MembershipStateNotificationActivity extends MembershipActivity {

    @Override
    protected String getStartScreenKey() {
        return "KEY_MEMBERSHIP_STATE_NOTIFICATION";
    }
}
