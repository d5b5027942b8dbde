/*
 * Loads data through the presenter, shows the load state in a DataContainer, and opens a root
 * screen keyed by each state the presenter emits. onCreate fills the state-to-key map, starts the
 * first load, and subscribes to the event, state and error streams, all through
 * registerDisposable. Loads repeat when the membership, proof-of-ownership or device-block screens
 * report success. The device-block result arrives through a router listener for code 2, which
 * onDestroy removes.
 */
package com.ralvadex.dm.lib.features.evvodex.activities;

import android.content.Intent;
import android.os.Bundle;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.dialog.AppDialog;
import app.ui.dialog.DialogHelper;
import app.evvodex.presenter.EvvoDexPresenter;
import app.base.mobile.lib.features.evvodex.navigation.EvvoDexFlow;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.evvodex.models.EvvoDexState;

import java.util.HashMap;
import java.util.Map;

import toothpick.config.Module;

public class EvvoDexActivity extends BaseActivity {

    private DataContainer contentContainer;

    /**
     * Filled in onCreate before the state subscription, so emitted states find their screen key.
     */
    private final Map<EvvoDexState, String> keyByState = new HashMap<>();

    /**
     * Asks the router for a new root screen keyed by the state; for example, LIST opens
     * KEY_RSA_LIST. A state that was not put in keyByState passes null.
     */
    protected void showStateMessage(EvvoDexState state) {
        getActivityRouter().newRootScreen(keyByState.get(state));
    }


    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_evvodex;
    }


    //Это обратный вызов из MEMBERSHIP (код 10000) и PROOF_OF_OWNERSHIP (код 4352)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads after a successful membership result (code 10000). Because 10000 is not 4352,
        // the else branch below also passes this result to super.
        if (requestCode == 10000 && resultCode == RESULT_OK && data.getExtras() != null) {
            if (data.getBooleanExtra("BUNDLE_MEMBERSHIP_SUCCESS", false)) {
                loadData();
            }
        }
        // Results for code 4352 never reach super. They reload only when the result is OK and the
        // POO success extra is true.
        if (requestCode == 4352) {
            if (resultCode == RESULT_OK && data.getExtras() != null
                    && data.getBooleanExtra("BUNDLE_POO_SUCCESS", false)) {
                loadData();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentContainer = (DataContainer) findViewById(ViewIds.content);
        setNavigator(navigator);

        keyByState.put(EvvoDexState.MAP_LIST, "KEY_RSA_MAP_LIST");
        keyByState.put(EvvoDexState.MAP, "KEY_RSA_MAP");
        keyByState.put(EvvoDexState.LIST, "KEY_RSA_LIST");
        keyByState.put(EvvoDexState.CONNECTING, "KEY_RSA_CONNECTING");
        keyByState.put(EvvoDexState.MEMBERSHIP_EXPIRED, "KEY_RSA_MEMBERSHIP_EXPIRED");
        keyByState.put(EvvoDexState.PROVE_OF_OWNERSHIP, "KEY_RSA_PROVE_OF_OWNERSHIP");

        loadData();

        registerDisposable(
                presenter.getEventObservable()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showDataState, timber.log.Timber::d),
                presenter.getEvvoDexStateObservable()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(state -> {
                            // Polling starts before showStateMessage opens the connecting screen,
                            // because doOnNext runs ahead of the subscriber for each state.
                            if (state == EvvoDexState.CONNECTING) {
                                presenter.pollDeviceInformation();
                            }
                        })
                        .subscribe(this::showStateMessage, timber.log.Timber::d),
                presenter.getErrorObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showRequestError, timber.log.Timber::d)
        );

        registerDisposable(
                presenter.getSubscriptionsArray()
        );

        // Результат экрана блокировки устройства (код 2)
        getActivityRouter().setResultListener(2, result -> {
            // The result is cast to Bundle, and only bundles carrying the success key are acted
            // on. Proof expiry wins over success: if both flags are true, the proof-expired state
            // is dismissed and no reload runs.
            if (result != null) {
                Bundle bundle = (Bundle) result;
                if (bundle.containsKey("bundle_device_block_success")) {
                    boolean proofExpired = bundle.getBoolean("bundle_device_block_poo", false);
                    boolean success = bundle.getBoolean("bundle_device_block_success", false);
                    if (proofExpired) {
                        presenter.dismissProofExpired();
                    } else if (success) {
                        loadData();
                    }
                }
            }


        });

        // Only a fresh start logs the opened event; a recreation with saved state skips it.
        if (savedInstanceState == null) {
            analytics.logEvent(ResourceIds.RSA_Main_ScreenOpened);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.disposeSubscriptions();
        // Drops the code 2 listener that onCreate registered, using the same code.
        getActivityRouter().removeResultListener(2);

    }

    protected void loadData() {
        // Each call registers another disposable. On completion the container switches to CONTENT,
        // while a failure is only logged and leaves the container in its current state.
        registerDisposable(
                presenter.loadAll(this)
                        .subscribe(() -> showDataState(DataState.CONTENT),
                                timber.log.Timber::d)
        );
    }

    protected void showDataState(DataState state) {
        contentContainer.setDataState(state);
    }


    protected void showRequestError(Throwable throwable) {
        // The throwable is not shown; every error gets the same generic request-error text.
        AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(this);
        builder.setDescription(getString(ResourceIds.bcall_request_error));
        builder.show();
    }


    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createEvvoDexModule(this);
    }


    /**
     * Package-private so that EvvoDexActivityInjector, in the same package, can assign presenter
     * and navigator directly.
     */
    EvvoDexPresenter presenter;
    EvvoDexFlow navigator;

}
