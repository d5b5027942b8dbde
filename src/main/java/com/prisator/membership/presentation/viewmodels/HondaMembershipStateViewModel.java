/*
 * Overrides the membership state screen's check-plans action so that it opens a subscription
 * payment link in an external app. The link is looked up in a map keyed by the NscIdProvider's
 * selected id, and a default subscription link is used when there is no entry. Unlike the details
 * variant, the current screen is not exited first.
 */
package com.prisator.membership.presentation.viewmodels;

import android.content.Intent;
import android.net.Uri;

import app.membership.presenter.MembershipStateViewModel;
import app.di.modules.AppResources;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.prisator.membership.HondaMembershipUtils;

public class HondaMembershipStateViewModel extends MembershipStateViewModel {

    /**
     * Read on every click, so a change of selected id between clicks picks a different link.
     */
    private final NscIdProvider nscIdProvider;

    public HondaMembershipStateViewModel(
            BaseActivity baseActivity,
            ScreenPresenter screenPresenter,
            MembershipRepository membershipRepository,
            UserStore userStore,
            AppResources appResources,
            NscIdProvider nscIdProvider) {

        super(baseActivity, screenPresenter, membershipRepository, userStore, appResources);
        this.nscIdProvider = nscIdProvider;
    }

    @Override
    public void onCheckPlansClick() {

        String defaultServiceSubscription = HondaMembershipUtils.DEFAULT_SERVICE_SUBSCRIPTION.getPaymentLink();
        String countrySpecificServiceSubscription = HondaMembershipUtils.HONDA_COUNTRIES_SERVICE_SUBSCRIPTIONS.get(nscIdProvider.getSelectedNscId());

        // A null from the map means there is no per-id link; the default keeps Uri.parse from
        // receiving null.
        if (countrySpecificServiceSubscription == null) countrySpecificServiceSubscription = defaultServiceSubscription;

        // ACTION_VIEW with the link as its data lets the system choose an app that can show it,
        // and the base activity starts that app.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(countrySpecificServiceSubscription));
        getBaseActivity().startActivity(browserIntent);
    }
}
