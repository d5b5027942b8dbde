/*
 * Maps screen keys to fragment constructors for the insurance content flow. KEY_VIEW_REQUEST and
 * KEY_RESULT both map to InsuranceInfoFragment.
 */
package app.insurance.screens;

import app.flow.ContentFlow;
import c.c.a.a.w.m.insuranceviews.InsuranceDetailsFragment;
import c.c.a.a.w.m.insuranceviews.InsuranceInfoFragment;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class InsuranceNavigator extends ContentFlow {
    public InsuranceNavigator(BaseActivity activity) {
        super(activity);

        putFragmentScreen("KEY_DETAILS", InsuranceDetailsFragment::new);
        putFragmentScreen("KEY_VIEW_REQUEST", InsuranceInfoFragment::new);
        putFragmentScreen("KEY_RESULT", InsuranceInfoFragment::new);
    }
}
