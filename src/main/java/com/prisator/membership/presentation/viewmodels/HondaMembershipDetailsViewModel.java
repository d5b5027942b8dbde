/*
 * Specialises the shared membership plans view model in two ways. The current-plan name stream is
 * replaced by a fixed string resource. The check-plans action leaves the current screen and opens
 * a subscription payment link in an external app. The link is looked up in a map keyed by the
 * NscIdProvider's selected id, with a default subscription link used when the map has no entry.
 */
package com.prisator.membership.presentation.viewmodels;

import android.content.Intent;
import android.net.Uri;

import app.membership.presenter.MembershipPlansViewModel;
import app.di.modules.AppResources;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.prisator.mapbox.R;
import com.prisator.membership.HondaMembershipUtils;

public class HondaMembershipDetailsViewModel extends MembershipPlansViewModel {

    private final NscIdProvider nscIdProvider;
    /**
     * Kept here as well as passed to the parent, so onCheckPlansClick can call exit on it.
     */
    private final ScreenPresenter screenPresenter;

    public HondaMembershipDetailsViewModel(
        BaseActivity baseActivity,
        ScreenPresenter screenPresenter,
        MembershipRepository membershipRepository,
        UserVehicle userVehicle,
        UserStore userStore,
        AppResources appResources,
        NscIdProvider nscIdProvider) {

        super(baseActivity, screenPresenter, membershipRepository, userVehicle, userStore, appResources);
        this.nscIdProvider = nscIdProvider;
        this.screenPresenter = screenPresenter;
    }

    @Override
    public io.reactivex.Observable<String> getNameCurrentPlan() {
        // Each value the parent emits is discarded and replaced by the plan title resource, so the
        // title appears only when, and as often as, the parent emits a name.
        return super.getNameCurrentPlan().map(s -> this.getString(R.string.membership_plan_title));
    }

    @Override
    public void onCheckPlansClick() {

        String defaultServiceSubscription = HondaMembershipUtils.DEFAULT_SERVICE_SUBSCRIPTION.getPaymentLink();
        String countrySpecificServiceSubscription = HondaMembershipUtils.HONDA_COUNTRIES_SERVICE_SUBSCRIPTIONS.get(nscIdProvider.getSelectedNscId());

        // An id with no entry in the map gives null, and the default link takes its place so
        // Uri.parse always receives a link.
        if (countrySpecificServiceSubscription == null) countrySpecificServiceSubscription = defaultServiceSubscription;

        // The screen is exited first, and the base activity is then used to launch the viewing
        // intent for the chosen link.
        screenPresenter.exit();
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(countrySpecificServiceSubscription));
        getBaseActivity().startActivity(browserIntent);
    }
}
