/*
 * Supplies the notification's title, description and later-button visibility from the current
 * vehicle, and runs the prove-it firmware check. Each text stream maps vehicleSubject, so the text
 * recomputes whenever a vehicle is emitted. Owners (MASTER access) get text that depends on their
 * status, and everyone else gets the not-owner text. onProveItClick reports progress, errors and
 * old firmware through three PublishSubjects that the fragment observes. PublishSubjects keep no
 * last value, so events fired before the fragment subscribes are lost.
 */
package com.prisator.calnevo.presentation.viewmodels;

import app.auth.nav.AuthNavigator;
import calnevo.viewmodel.ProofOfOwnershipNotificationViewModel;
import app.navigation.ScreenPresenter;
import app.navigation.ServiceLocator;
import app.text.util.DateTimeFormats;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;
import com.ralvadex.dm.lib.features.calnevo.data.repositories.ProofOfOwnershipRepository;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.rcc.models.Firmware;
import com.prisator.mapbox.R;

import io.reactivex.subjects.PublishSubject;

public class HondaProofOfOwnershipNotificationViewModel extends ProofOfOwnershipNotificationViewModel {

    /**
     * Set by the member injector after the constructor returns, so it is null during construction.
     */
    RccApi rccApi;

    private PublishSubject<Boolean> progressSubject = PublishSubject.create();
    private PublishSubject<Throwable> errorSubject = PublishSubject.create();
    private PublishSubject<Object> oldFirmwareSubject = PublishSubject.create();

    public HondaProofOfOwnershipNotificationViewModel(BaseActivity activity, ScreenPresenter navigator, UserStore userStore, ProofOfOwnershipRepository proofOfOwnershipRepository) {
        super(activity, navigator, userStore, proofOfOwnershipRepository);
    }

    @Override
    public io.reactivex.Observable<String> getTitle() {
        // For owners the checks run in a fixed order: expired status first, then a missing expiry
        // date, then a day count. The count is daysUntil plus one. If daysUntil gives 0, daysLeft
        // is 1, which is under 2, so the last-day text appears. If it gives 4, the title shows 5.
        return vehicleSubject.hide().map(vehicleModel -> {
            if (vehicleModel.getAccessType() == UserVehicle.AccessType.MASTER) {
                if (vehicleModel.getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired) {
                    return getString(R.string.proof_of_ownership_notification_title_expired);
                } else if (vehicleModel.getProofExpiry() == null) {
                    return getString(R.string.proof_of_ownership_not_confirmed);
                } else  {
                    int daysLeft = DateTimeFormats.daysUntil(vehicleModel.getProofExpiry()) + 1;
                    if (daysLeft < 2) {
                        return getContext().getString(R.string.proof_of_ownership_last_day);
                    }

                    return getContext().getString(R.string.proof_ownership_title_until_date, String.valueOf(daysLeft));
                }
            } else {
                return getString(R.string.proof_ownership_title_not_owner);
            }
        });
    }

    @Override
    public io.reactivex.Observable<String> getDescription() {
        return vehicleSubject.hide().map(vehicleModel -> {
            if (vehicleModel.getAccessType() == UserVehicle.AccessType.MASTER) {
                if (vehicleModel.getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired) {
                    return getString(R.string.proof_of_ownership_description_expired);
                } else {
                    return getString(R.string.proof_ownership_description);
                }
            } else {
                return getString(R.string.proof_ownership_description_not_owner);
            }
        });
    }

    @Override
    public io.reactivex.Observable<Boolean> getIsLaterAvailable() {
        // Only owners are offered the later option, and every other access type maps to false.
        return vehicleSubject.hide().map(UserVehicle::getAccessType).map(
                accessType -> accessType == UserVehicle.AccessType.MASTER);
    }

    @Override
    public void onLaterClick(boolean allianceDealerFound) {
        // When a dealer was found, the later action opens the dealer screen instead of the base
        // behavior. Otherwise the base handling runs with false.
        if (allianceDealerFound) {
            navigator.navigateToScreen(ServiceLocator.dealersFeature.dealersScreenType0());
        } else {
            super.onLaterClick(false);
        }
    }

    @Override
    public void onProveItClick() {
        // The firmware request runs on the io scheduler. Progress is switched on at subscription
        // and switched off in both the success and error branches, so the spinner never outlives
        // the request.
        registerDisposable(
                rccApi.deviceFirmware(userStore.getSelectedDeviceNumber())
                      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                      .doOnSubscribe(disposable -> progressSubject.onNext(true))
                      .map(Firmware::isVanillaHondaFirmware)
                      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                      .subscribe((io.reactivex.functions.Consumer<Boolean>) vanilla -> {
                          progressSubject.onNext(false);
                          // Only vanilla firmware opens the proof screen for a result, passing the
                          // current vehicle. Any other firmware emits an event that the fragment
                          // turns into the old-firmware alert.
                          if (vanilla) {
                              navigator.navigateForResult(
                                      ServiceLocator.proofOfOwnershipFeature
                                              .createProofOfOwnershipScreen(vehicleSubject.getValue(), false, false),
                                      4352);
                          } else {
                              oldFirmwareSubject.onNext(new Object());
                          }
                      }, (io.reactivex.functions.Consumer<Throwable>) throwable -> {
                          progressSubject.onNext(false);
                          errorSubject.onNext(throwable);
                      })
        );
    }

    /**
     * These getters hide the subjects so callers can only observe them, and they move delivery to
     * the main thread for UI work.
     */
    public io.reactivex.Observable<Boolean> getProgressSubj() {
        return progressSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<Object> getOldFirmwareSubj() {
        return oldFirmwareSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public io.reactivex.Observable<Throwable> getErrorSubj() {
        return errorSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The confirm button of the fragment's close-account dialog ends up here and opens the
     * delete-user flow on the current activity.
     */
    public void removeUser() {
        AuthNavigator.openDeleteUser(getActivity());
    }

}
