/*
 * Builds the content of a membership status screen from the currently selected vehicle. The
 * constructor records today as the last notification date and forwards each selected-vehicle
 * update into a BehaviorSubject. getData maps every vehicle in that subject to view data, and the
 * click handlers read its latest value. The subject starts with UserVehicle.NULL, so getData emits
 * once for that placeholder before the first real vehicle arrives.
 */
package app.membership.presenter;

import app.di.modules.AppResources;
import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.resources.DrawableIds;
import app.resources.PluralsIds;
import app.resources.ResourceIds;
import app.ui.base2.BaseViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.membership.data.model.Membership;
import com.ralvadex.dm.lib.features.membership.data.model.MembershipState;
import com.ralvadex.dm.lib.features.membership.data.model.local.MembershipStateViewData;
import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.profile.model.UserVehicleState;

import org.threeten.bp.Duration;

@SuppressWarnings("deprecation")
public class MembershipStateViewModel extends BaseViewModel {

    /**
     * createDefault guarantees getValue is never null, so onCheckPlansClick can run before any
     * vehicle has loaded.
     */
    private final io.reactivex.subjects.BehaviorSubject<UserVehicle> vehicle = io.reactivex.subjects.BehaviorSubject.createDefault(UserVehicle.NULL);
    private final ScreenPresenter navigator;
    private final AppResources resources;

    public MembershipStateViewModel(
            BaseActivity activity,
            ScreenPresenter navigator,
            MembershipRepository membershipRepository,
            UserStore userStore,
            AppResources resources) {
        super(activity);

        this.navigator = navigator;
        this.resources = resources;

        // store the current date as the last notification date
        membershipRepository.setLastNotificationDate(org.threeten.bp.LocalDate.now());

        // Errors from the vehicle stream are only logged at debug level through Timber, and the
        // subject keeps its last vehicle.
        registerDisposable(
                userStore
                    .getSelectedVehicleState()
                    .subscribe(
                            vehicle::onNext,
                            timber.log.Timber::d
                    )
        );
    }

    /**
     * EXPIRED and ABSENT share the locked illustration. PROLONGATION shows a countdown. Any other
     * state yields a MembershipStateViewData with none of these setters called.
     */
    public io.reactivex.Observable<MembershipStateViewData> getData() {
        return vehicle.hide()
                .map(userVehicle -> {
                    Membership membership = userVehicle.getMembership();
                    // Only MASTER access counts as master. Guests get the guest texts and have the
                    // check-plans action disabled.
                    boolean isMasterUser =
                            userVehicle.getAccessType() == UserVehicle.AccessType.MASTER;
                    MembershipStateViewData membershipStateViewData = new MembershipStateViewData();

                    if (membership.getState() == MembershipState.EXPIRED
                            || membership.getState() == MembershipState.ABSENT) {

                        membershipStateViewData.setIconResource(DrawableIds.ic_illustration_locked);
                        membershipStateViewData.setTitle(resources.getString(isMasterUser
                                ? ResourceIds.locked_membership_title
                                : ResourceIds.locked_membership_guest_title));
                        membershipStateViewData.setDescription(resources.getString(isMasterUser
                                ? ResourceIds.locked_membership_description
                                : ResourceIds.locked_membership_guest_description));
                        membershipStateViewData.setCheckPlansEnabled(isMasterUser);

                    } else if (membership.getState() == MembershipState.PROLONGATION) {

                        // A null finish date counts as 0 days. toDays truncates, so 2 days 23
                        // hours gives 2, and a finish date in the past gives a negative count.
                        int daysTillExpiration = membership.getFinishDate() == null
                                ? 0
                                : (int) Duration
                                        .between(org.threeten.bp.ZonedDateTime.now(org.threeten.bp.ZoneId.systemDefault()), membership.getFinishDate())
                                        .toDays();

                        membershipStateViewData
                                .setIconResource(DrawableIds.ic_illustration_memberships);

                        // A positive count fills the plural days string into the title, for
                        // example 3 with the days_count plurals. A count of zero or less falls
                        // back to the expires-soon title.
                        String title = daysTillExpiration > 0
                                ? resources.formatString(
                                        ResourceIds.membership_prolongation_notification_title,
                                        resources.getResources().getQuantityString(
                                                PluralsIds.days_count,
                                                daysTillExpiration,
                                                String.valueOf(daysTillExpiration)
                                ))
                                : resources.getString(ResourceIds.membership_expiries_soon_title);

                        membershipStateViewData.setTitle(title);

                        membershipStateViewData.setDescription(resources.getString(
                                ResourceIds.membership_prolongation_notification_description));
                        membershipStateViewData.setCheckPlansEnabled(isMasterUser);
                    }

                    return membershipStateViewData;
                });
    }

    /**
     * Uses the latest vehicle and passes true unless its state is UNPROOVED, so the placeholder
     * vehicle is passed as well if nothing has loaded yet.
     */
    public void onCheckPlansClick() {
        UserVehicle userVehicle = vehicle.getValue();

        ScreenData screen = ServiceLocator.membershipFeature.createMembershipIntent(
                userVehicle,
                userVehicle.getUserVehicleState() != UserVehicleState.UNPROOVED);
        // Opens the membership screen for a result under the fixed request code given here.
        navigator.navigateForResult(
                screen,
                10000
        );
    }

    public void onLaterClick() {
        // Leaves this screen through the presenter without opening plans.
        navigator.exit();
    }
}
