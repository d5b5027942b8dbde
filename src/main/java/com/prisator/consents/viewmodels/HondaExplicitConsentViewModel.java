/*
 * View model for the explicit consent screen. It splits the user's consents into ones shown to the
 * user and a set of explicit types kept out of view in forcedConsents. Consents come from the
 * UserStore cache when it holds any, otherwise from the repository. Both paths apply the same
 * split. Loading starts in the constructor, so init and onPause are empty overrides. On accept,
 * the shown consents and the hidden ones, with fixed values, are patched together. After a
 * successful patch the cache is cleared and finish either exits with RESULT_OK or moves to the
 * requested next screen.
 */
package com.prisator.consents.viewmodels;

import android.app.Activity;
import android.content.Intent;

import app.consents.data.ConsentsRepository;
import app.consents.util.ConsentsMapper;
import app.consents.viewmodel.ConsentsViewModel;
import app.navigation.ServiceLocator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.consents.models.Consent;
import com.ralvadex.dm.lib.features.consents.models.ConsentType;
import com.ralvadex.dm.lib.features.consents.models.ConsentsSettings;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import logging.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class HondaExplicitConsentViewModel extends ConsentsViewModel {
    /**
     * Explicit-type consents withheld from the shown list; the load paths append to it and
     * onAcceptButtonClick adds them to the patch with fixed values.
     */
    private List<Consent> forcedConsents = new ArrayList<>();

    public HondaExplicitConsentViewModel(BaseActivity baseActivity, UserStore userStore, ConsentsRepository consentsRepository) {
        super(baseActivity, userStore, consentsRepository);

        loadInitialConsents();
    }

    @Override
    public void init() {
    }

    @Override
    public void onPause() {
    }

    private void loadInitialConsents() {
        // LOADING is set before either branch, so the cache path and the repository path both
        // start from it.
        dataState.setState(DataState.LOADING);

        // A null or an empty cached list both count as no cache and trigger a repository fetch.
        if (userStore.getConsents() == null || userStore.getConsents().isEmpty()) {
            loadConsents();
            return;
        }

        // Single.just puts the cached list through the same map-and-observe chain as the
        // repository path. With no subscribeOn, the mapping runs on the thread that subscribes
        // here.
        registerDisposable(Single.just(userStore.getConsents())
                .map(consents -> {
                    List<Consent> consentsToShow = new ArrayList<>();
                    for (int i = 0; i < consents.size(); i++) {
                        Consent consent = consents.get(i);
                        if (!isExplicitConsentType(consent.getType())) {
                            // The cached Consent objects are changed in place: each shown one gets
                            // its default set to true.
                            consent.setDefaultValue(true);
                            consentsToShow.add(consent);
                        } else {
                            forcedConsents.add(consent);
                        }
                    }

                    return consentsToShow;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConsentsLoaded, this::onLoadError));
    }

    /**
     * Example: a REQUEST consent goes to forcedConsents, while any other type, including a null
     * type, is shown.
     */
    protected boolean isExplicitConsentType(ConsentType type) {
        return type == ConsentType.DEALER_ANSWER
                || type == ConsentType.REQUEST
                || type == ConsentType.HEALTH_CHECK
                || type == ConsentType.SHARE_NAME_WITH_DEVICE_OWNER;
    }

    @Override
    protected void loadConsents() {
        // Same split as the cache path, applied after ConsentsMapper.flatten yields the list of
        // consents.
        registerDisposable(repository.getConsents()
                .map(ConsentsMapper::flatten)
                .map(consents -> {
                    List<Consent> consentsToShow = new ArrayList<>();
                    for (int i = 0; i < consents.size(); i++) {
                        Consent consent = consents.get(i);
                        if (!isExplicitConsentType(consent.getType())) {
                            consent.setDefaultValue(true);
                            consentsToShow.add(consent);
                        } else {
                            forcedConsents.add(consent);
                        }
                    }

                    return consentsToShow;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConsentsLoaded, this::onLoadError));
    }

    @Override
    protected void finish() {
        // With no next-screen extra, the activity returns RESULT_OK with an empty intent and
        // exits; otherwise this screen is replaced by the named one.
        if (getActivity().getIntent().getStringExtra("KEY_CONSENT_NEXT_SCREEN") == null) {
            Intent output = new Intent();
            getActivity().setResult(Activity.RESULT_OK, output);
            mainRouter.exit();
        } else {
            // The proof-of-ownership check runs only when the caller set KEY_CONSENT_CHECK_POO,
            // which defaults to false.
            if (getActivity().getIntent().getBooleanExtra("KEY_CONSENT_CHECK_POO", false)) {
                boolean expired = false;

                UserVehicle userVehicle = null;
                if (userStore.isProcessing()) {
                    // The vehicle is looked up by the stored token, and the status check that
                    // follows calls it directly, so the lookup must find a vehicle.
                    userVehicle = userStore.getVehicleById(userStore.getStoredToken());
                    if (userVehicle.getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired) {
                        expired = true;
                    }
                }

                // The next screen replaces this one first; only after that is the
                // proof-of-ownership screen opened, and only for an Expired vehicle.
                mainRouter.replaceScreen(getActivity().getIntent().getStringExtra("KEY_CONSENT_NEXT_SCREEN"));

                if (expired) {
                    mainRouter.navigateToScreen(ServiceLocator.proofOfOwnershipFeature.createScreen(userVehicle));
                }
            } else {
                mainRouter.replaceScreen(getActivity().getIntent().getStringExtra("KEY_CONSENT_NEXT_SCREEN"));
            }
        }
    }

    @Override
    public void onAcceptButtonClick() {
        List<Consent> consentsList = new ArrayList<>();

        // Only Consent entries from the base list are sent; other ModelAbstract items are skipped.
        for (ModelAbstract model : consents) {
            if (model instanceof Consent) {
                consentsList.add((Consent) model);
            }
        }

        // Hidden consents get fixed values whatever the user chose: REQUEST and HEALTH_CHECK are
        // set true, DEALER_ANSWER and SHARE_NAME_WITH_DEVICE_OWNER false. A subclass that widens
        // isExplicitConsentType would have its extra types dropped from the patch by the default
        // branch.
        for (Consent consent : forcedConsents) {
            switch (consent.getType()) {
                case DEALER_ANSWER:
                    consent.setValue(false);
                    consentsList.add(consent);
                    break;
                case REQUEST:
                    consent.setValue(true);
                    consentsList.add(consent);
                    break;
                case HEALTH_CHECK:
                    consent.setValue(true);
                    consentsList.add(consent);
                    break;
                case SHARE_NAME_WITH_DEVICE_OWNER:
                    consent.setValue(false);
                    consentsList.add(consent);
                    break;
                default:
                    break;
            }
        }

        ConsentsSettings consents = ConsentsMapper.buildSettings(consentsList);
        registerDisposable(repository.patchConsents(consents)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> loadingSubject.onNext(true))
                .doOnTerminate(() -> loadingSubject.onNext(false))
                .doOnComplete(() -> {
                    // Clearing the cache makes the next loadInitialConsents fetch from the
                    // repository, since it treats null as no cache.
                    userStore.setConsents((List<Consent>) null);

                    if (userStore.isProcessing()) {
                        // The vehicle is reselected by stored token before finish runs, because
                        // subscribe's completion callback comes after doOnComplete.
                        userStore.selectVehicle(userStore.getVehicleById(userStore.getStoredToken()));
                    }
                })
                .subscribe(this::finish, ErrorHandler::handle));
    }
}
