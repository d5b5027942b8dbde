/*
 * Screen state and click handling for the proof-of-ownership prompt. The constructor stamps the
 * show date in the repository and feeds the user store's selected vehicle into vehicleSubject.
 * Every getter derives its stream from that one subject, so all labels and button flags change
 * together when the vehicle changes. Click handlers either read the subject's latest value or push
 * into removeCarSubject, which the screen observes to offer removal. removeCar then deletes the
 * vehicle and navigates once the delete completes. Subscriptions go through registerDisposable so
 * they end with the view model.
 */
package calnevo.viewmodel;

import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.resources.StringIds;
import app.session.rx.ProgressAwareErrorObserver;
import app.text.util.DateTimeFormats;
import app.ui.base2.BaseViewModel;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;
import com.ralvadex.dm.lib.features.calnevo.data.repositories.ProofOfOwnershipRepository;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Backs the ownership prompt: each getter maps the current vehicle into a piece of screen state.
 */
public class ProofOfOwnershipNotificationViewModel extends BaseViewModel {
    /**
     * Starts with UserVehicle.NULL, so subscribers get a value before the user store emits and
     * onProveItClick or removeCar never read a null vehicle.
     */
    protected final BehaviorSubject<UserVehicle> vehicleSubject =  BehaviorSubject.createDefault(UserVehicle.NULL);
    /**
     * A PublishSubject keeps no past value, so a screen that subscribes again is not shown an old
     * removal request.
     */
    private final PublishSubject<Object> removeCarSubject = PublishSubject.create();
    protected final UserStore userStore;
    protected final ScreenPresenter navigator;

    public ProofOfOwnershipNotificationViewModel(BaseActivity activity,
                                     ScreenPresenter navigator,
                                     UserStore userStore,
                                     ProofOfOwnershipRepository repo) {
        super(activity);

        this.navigator = navigator;
        this.userStore = userStore;
        // Records the notification show date each time this view model is constructed.
        repo.setNotificationShowDate(org.threeten.bp.Instant.now());

        // Pushes each selected vehicle into vehicleSubject, and errors go to the second handler
        // rather than ending the app.
        registerDisposable(
            userStore.getSelectedVehicleState().subscribe(
                vehicleSubject::onNext,
                timber.log.Timber::d
            )
        );
    }

    public Observable<String> getTitle() {
        // hide() hands out the subject as a plain Observable, so callers cannot push vehicles into
        // it.
        return vehicleSubject.hide()
                .map(vehicle -> {
                    // Only MASTER access gets an ownership title: an expired status wins over the
                    // expiry date, a null expiry means not confirmed, otherwise the expiry date is
                    // shown in medium format.
                    if (vehicle.getAccessType() == UserVehicle.AccessType.MASTER) {
                        if (vehicle.getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired) {
                            return getString(StringIds.proof_of_ownership_notification_title_expired);
                        } else if (vehicle.getProofExpiry() == null) {
                            return getString(StringIds.proof_of_ownership_not_confirmed);
                        } else {
                            return getContext().getString(
                                StringIds.proof_of_ownership_notification_title,
                                DateTimeFormats.formatMedium(vehicle.getProofExpiry())
                            );
                        }
                    } else {
                        return getString(StringIds.proof_ownership_title_not_owner);
                    }
                });
    }

    public Observable<String> getDescription() {
        return vehicleSubject.hide()
                .map(vehicle -> {
                    // Uses the same MASTER split as getTitle, without the status and expiry cases.
                    if (vehicle.getAccessType() == UserVehicle.AccessType.MASTER) {
                        return getString(StringIds.proof_ownership_description);
                    } else {
                        return getString(StringIds.proof_ownership_description_not_owner);
                    }
                });
    }

    public Observable<Boolean> getIsProveItAvailable() {
        // Emits once per vehicle emission, so the same flag value can repeat; nothing is
        // deduplicated.
        return vehicleSubject.hide()
                .map(UserVehicle::getAccessType)
                .map(type -> type == UserVehicle.AccessType.MASTER);
    }

    public Observable<Boolean> getIsLaterAvailable() {
        // The later button hides only for an Expired status, whatever the access type. For
        // example, a non-master vehicle with Expired status shows neither later nor prove it.
        return vehicleSubject.hide()
                .map(UserVehicle::getProofOfOwnershipStatus)
                .map(type -> type != ProofOfOwnershipUserStatus.Expired);
    }

    /**
     * Uses the same MASTER test as getIsProveItAvailable, so both buttons always show together.
     */
    public Observable<Boolean> getIsNotOwnerAvailable() {
        return vehicleSubject.hide()
                .map(UserVehicle::getAccessType)
                .map(type -> type == UserVehicle.AccessType.MASTER);
    }

    public Observable<Object> getShowRemoveCarEvent() {
        return removeCarSubject.hide();
    }

    public void onInfoClick() {
        navigator.navigateTo("KEY_PROOF_OF_OWNERSHIP_INFO");
    }

    /**
     * The later flag is not read; every call just runs navigator.b().
     */
    public void onLaterClick(boolean later) {
        navigator.exit();
    }

    public void onProveItClick() {
        // Until the user store emits, the vehicle passed here is the UserVehicle.NULL placeholder,
        // and the screen is created for it.
        ScreenData screenData = ServiceLocator.proofOfOwnershipFeature.createScreen(vehicleSubject.getValue());
        // Request code 4352 tags the result of the proof screen.
        navigator.navigateForResult(screenData, 4352);
    }

    public void onNotOwnerClick() {
        // A new Object is pushed because only the emission itself matters; the screen responds by
        // offering car removal.
        removeCarSubject.onNext(new Object());
    }

    /**
     * Deletes the current vehicle, then, on the main thread, replaces the screen with the vehicle
     * list; the observer is registered so the request is disposed together with the view model.
     */
    public void removeCar() {
        // The delete runs on whatever scheduler deleteVehicle uses; only the completion step is
        // moved to the main thread, because it navigates. If the delete fails, doOnComplete is
        // skipped and the error goes to the observer.
        io.reactivex.Completable io = userStore.deleteVehicle(vehicleSubject.getValue().getId())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> navigator.replaceWithScreen(ServiceLocator.vehiclesFeature.myCarsScreen()));

        // The observer is built with the activity and is also the Disposable registered
        // afterwards, so the return value of subscribeWith is not needed.
        ProgressAwareErrorObserver observer = new ProgressAwareErrorObserver(getBaseActivity());
        io.subscribeWith(observer);
        registerDisposable(observer);
    }
}
