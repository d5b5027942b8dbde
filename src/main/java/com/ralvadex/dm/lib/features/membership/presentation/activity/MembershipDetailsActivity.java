/*
 * Only the start screen differs from MembershipActivity. The extras, scope bindings and back
 * handling are inherited unchanged.
 */
package com.ralvadex.dm.lib.features.membership.presentation.activity;

/**
 * Shows the membership periods and features of the vehicle in "BUNDLE_VEHICLE"; from there the
 * plans can be checked.
 */
public class MembershipDetailsActivity extends MembershipActivity {

    @Override
    protected String getStartScreenKey() {
        return "KEY_MEMBERSHIP_DETAILS_STATUS";
    }
}
