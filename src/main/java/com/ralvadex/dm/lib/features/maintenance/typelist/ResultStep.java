/*
 * Wizard result step bound to MaintenanceDetailsPresenter; entering it re-enables sending.
 */
package com.ralvadex.dm.lib.features.maintenance.typelist;

import com.ralvadex.dm.lib.features.maintenance.model.InitState;
import com.ralvadex.dm.lib.features.maintenance.model.MaintenanceServiceRecord;
import app.booking.select.StepPresenter;

class ResultStep extends StepPresenter<InitState, MaintenanceServiceRecord>.WizardStep {
    final MaintenanceDetailsPresenter presenter;

    ResultStep(final MaintenanceDetailsPresenter presenter, String tag) {
        presenter.super(tag);
        this.presenter = presenter;
    }

    /**
     * Runs after the base onEnter. submitRequest disables sending while a request is in flight, so
     * entering this step turns it back on.
     */
    @Override
    public void onEnter() {
        super.onEnter();
        this.presenter.setSendRequestActive(true);
    }
}
