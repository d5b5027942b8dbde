/*
 * Maps the membership details status screen key to this package's details fragment, registered
 * after the parent constructor has run.
 */
package com.prisator.membership.routing;

import app.membership.plans.MembershipPlansModule;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.prisator.membership.presentation.fragments.HondaMembershipDetailsFragment;

public class HondaMembershipNavigator extends MembershipPlansModule {

    protected HondaMembershipNavigator(BaseActivity baseActivity) {
        super(baseActivity);

        putFragmentScreen("KEY_MEMBERSHIP_DETAILS_STATUS", HondaMembershipDetailsFragment::new);
    }
}
