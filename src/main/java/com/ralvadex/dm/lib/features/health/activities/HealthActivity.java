/*
 * Shows the health screen for whatever the launching intent's extras describe. onCreate reads the
 * diagnostics flag, then builds a HealthData from the extras through readHealthData. A known state
 * goes straight to the presenter once getAccessType emits. An unknown state starts loadHealthData
 * only when hasAccess is false. initialLoad is shared state: loadHealthData clears it, and
 * closeSidebar uses it to choose between loading and re-showing the extras-derived data. Every
 * subscription is handed to registerDisposable.
 */
package com.ralvadex.dm.lib.features.health.activities;

import android.os.Bundle;

import app.resources.LayoutIds;
import app.health.check.presenter.HealthStatusViewModel;
import health.ui.screen.HealthPresenter;
import health.ui.screen.HealthScreen;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.health.models.HealthData;
import com.ralvadex.dm.lib.features.health.models.Source;

import timber.log.Timber;
import org.threeten.bp.LocalDate;

public class HealthActivity extends BaseActivity {

    HealthScreen navigator;
    HealthPresenter presenter;
    HealthStatusViewModel healthInteractor;

    /**
     * Stays true only while onCreate found an unknown state and no load has started; a known state
     * in onCreate clears it, and so does loadHealthData.
     */
    private boolean initialLoad = true;
    /**
     * Set from the DIAGNOSTICS_ERROR extra, passed to showHealthData, and when true it makes a
     * finished load also call openUnsuccessful.
     */
    private boolean diagnosticsError = false;

    @Override
    protected toothpick.config.Module createScopeModule() {
        return getModulesProvider().createHealthModule(this);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void closeSidebar() {
        super.closeSidebar();

        // If onCreate neither showed data nor loaded (unknown state with access), the first
        // sidebar close starts the load; later closes re-show the extras-derived data.
        if (initialLoad) {
            loadHealthData();
        } else {
            // readHealthData re-parses the current intent here, so the value t emitted by
            // getAccessType is ignored and only the moment it emits matters.
            registerDisposable(healthInteractor.getAccessType()
                .subscribe((t) -> presenter.showHealthData(readHealthData(), diagnosticsError)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigator(navigator);

        //region diagnostics error
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Only an explicit extra changes the flag; without it diagnosticsError keeps its false
            // default and the interactor is not told.
            if (bundle.containsKey("DIAGNOSTICS_ERROR")) {
                diagnosticsError = bundle.getBoolean("DIAGNOSTICS_ERROR");
                healthInteractor.setDiagnosticsEnabled(diagnosticsError);
            }
        }
        //endregion

        HealthData healthData = readHealthData();
        // A known state needs no fetch. An unknown one loads here only without access, and the
        // access case is left to closeSidebar.
        if (!healthData.isUnknownState()) {
            initialLoad = false;
            registerDisposable(healthInteractor.getAccessType()
                .subscribe((t) -> presenter.showHealthData(healthData, diagnosticsError)));
        } else {
            if (!healthInteractor.hasAccess()) {
                loadHealthData();
            }
        }
    }

    /**
     * Checks extras in priority order: IS_FIRST_START true wins, then REPORT_ID alone gives a
     * current report, REPORT_ID with REPORT_DATE a previous one, and REQUEST_ID with
     * REQUEST_SOURCE a request. Anything else, or no extras, is unknown. For example REPORT_ID
     * plus REQUEST_ID yields a current report, because the request branch is never reached.
     */
    protected HealthData readHealthData() {
        HealthData healthData;

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            healthData = HealthData.createUnknown();
        } else {
            if (bundle.containsKey("IS_FIRST_START") && bundle.getBoolean("IS_FIRST_START")) {
                healthData = HealthData.createFirstStart();
            } else {
                if (bundle.containsKey("REPORT_ID") && !bundle.containsKey("REPORT_DATE")) {
                    healthData = HealthData.createReport(bundle.getString("REPORT_ID"));
                } else {
                    if (bundle.containsKey("REPORT_ID") && bundle.containsKey("REPORT_DATE")) {
                        healthData = HealthData.createPreviousReport(bundle.getString("REPORT_ID"),
                            (LocalDate) bundle.getSerializable("REPORT_DATE"));
                    } else {
                        if (bundle.containsKey("REQUEST_ID") && bundle.containsKey("REQUEST_SOURCE")) {
                            healthData = HealthData.createRequest(bundle.getString("REQUEST_ID"),
                                (Source) bundle.getSerializable("REQUEST_SOURCE"));
                        } else {
                            healthData = HealthData.createUnknown();
                        }
                    }
                }
            }
        }

        return healthData;
    }

    protected void loadHealthData() {
        // Cleared before subscribing so that a later closeSidebar re-shows data instead of
        // starting a second load.
        initialLoad = false;
        registerDisposable(healthInteractor.loadHealthData()
            .subscribe((it) -> {
                    // The emitted data picks first start or report; openUnsuccessful is added
                    // afterwards when the diagnostics flag is set, so two presenter calls can
                    // happen.
                    if (it.isFirstStart()) {
                        presenter.showFirstStart();
                    } else {
                        presenter.openReport();
                    }

                    if (diagnosticsError) {
                        presenter.openUnsuccessful();
                    }
                },
                (e) -> Timber.d(e, "HealthActivity")));
    }
}
