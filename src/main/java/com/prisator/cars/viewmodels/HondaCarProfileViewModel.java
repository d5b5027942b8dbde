/*
 * Vehicle profile view model that overrides the membership tap. When the current vehicle's
 * membership state is ABSENT, it opens a subscription payment link in an external viewer.
 * Otherwise it navigates to the membership details screen for that vehicle. The link is the
 * default subscription's payment link unless the per-country subscription table has an entry for
 * the selected Nsc id.
 */
package com.prisator.cars.viewmodels;

import android.content.Intent;
import android.net.Uri;

import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.analytics.AnalyticsTracker;
import app.activation.error.VehicleViewModel;
import app.cars.viewmodel.VehicleProfilePresenter;
import app.consents.data.ConsentsRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.prisator.membership.HondaMembershipUtils;

public class HondaCarProfileViewModel extends VehicleProfilePresenter {

    /**
     * This is the same ScreenPresenter that is passed to the base constructor, kept here for the
     * details navigation in the non-absent branch.
     */
    private final ScreenPresenter navigator;
    private final NscIdProvider nscIdProvider;

    public HondaCarProfileViewModel(BaseActivity activity, UserStore userStore, VehicleViewModel vehicleViewModel, AnalyticsTracker router, ScreenPresenter navigator, AppConfig appConfig, ConsentsRepository consentsRepository, NscIdProvider nscIdProvider) {
        super(activity, userStore, vehicleViewModel, router, navigator, appConfig, consentsRepository);
        this.navigator = navigator;
        this.nscIdProvider = nscIdProvider;
    }

    @Override
    public void onMembershipClick() {
        // currentVehicle must hold a vehicle with a non-null membership, because both are
        // dereferenced without checks.
        final UserVehicle vehicle = currentVehicle.getValue();
        if (vehicle.getMembership().getState() == MembershipState.ABSENT) {
            String serviceLink = HondaMembershipUtils.DEFAULT_SERVICE_SUBSCRIPTION.getPaymentLink();
            // If the table has no entry for the selected id, get returns null and the default link
            // stays. If the id has an entry, that entry's link replaces the default.
            final String customLink = HondaMembershipUtils.HONDA_COUNTRIES_SERVICE_SUBSCRIPTIONS.get(nscIdProvider.getSelectedNscId());
            if (customLink != null) {
                serviceLink = customLink;
            }
            // ACTION_VIEW with a parsed URI lets Android pick an app that can open the link.
            // startActivity throws ActivityNotFoundException if no app can handle it.
            final Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(serviceLink));
            getBaseActivity().startActivity(i);
        } else {
            navigator.navigateToScreen(ServiceLocator.membershipFeature.createDetailsIntent(vehicle));
        }
    }
}
