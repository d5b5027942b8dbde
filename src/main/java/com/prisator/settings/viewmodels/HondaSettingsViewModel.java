/*
 * Settings view model that overrides openMembership. When the selected vehicle has no membership,
 * it opens a subscription payment link through an ACTION_VIEW intent. Otherwise it navigates to
 * the membership details screen for that vehicle. It keeps its own copies of the router and
 * UserStore passed to the superclass, plus the NscIdProvider used to pick the link per NSC id.
 */
package com.prisator.settings.viewmodels;

import android.content.Intent;
import android.net.Uri;

import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.inbox.settings.ProfileViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.prisator.membership.HondaMembershipUtils;

public class HondaSettingsViewModel extends ProfileViewModel {
    private final ScreenPresenter router;
    private final UserStore userStore;
    private final NscIdProvider nscIdProvider;

    public HondaSettingsViewModel(
            BaseActivity baseActivity,
            UserStore userStore,
            NscRepository nscRepository,
            ScreenPresenter screenPresenter,
            NscIdProvider nscIdProvider
    ) {
        super(baseActivity, userStore, nscRepository, screenPresenter);
        router = screenPresenter;
        this.userStore = userStore;
        this.nscIdProvider = nscIdProvider;
    }

    @Override
    public void openMembership() {
        UserVehicle vehicle = userStore.getSelectedVehicleState().getValue();
        if (vehicle.getMembership().getState() == MembershipState.ABSENT) {
            String paymentLink = HondaMembershipUtils.DEFAULT_SERVICE_SUBSCRIPTION.getPaymentLink();
            // The per-NSC link wins when the map has an entry for the selected NSC id. Otherwise,
            // for example when the id has no entry, the default subscription's payment link is
            // used.
            String countryLink = HondaMembershipUtils.HONDA_COUNTRIES_SERVICE_SUBSCRIPTIONS.get(nscIdProvider.getSelectedNscId());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(countryLink != null ? countryLink : paymentLink));
            getBaseActivity().startActivity(intent);
        } else {
            router.navigateToScreen(ServiceLocator.membershipFeature.createDetailsIntent(vehicle));
        }
    }
}
