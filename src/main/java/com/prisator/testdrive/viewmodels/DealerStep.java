/*
 * Wizard step for choosing the dealer, bound to the outer service view model, whose init state and
 * record it reads and clears.
 */
package com.prisator.testdrive.viewmodels;

import app.booking.select.StepPresenter;

import com.ralvadex.dm.lib.features.testdrive.model.InitState;
import com.ralvadex.dm.lib.features.testdrive.model.TestDriveRegistrationRecord;

class DealerStep extends StepPresenter<InitState, TestDriveRegistrationRecord>.WizardStep {
    final HondaTestDriveServiceViewModel viewModel;

    DealerStep(HondaTestDriveServiceViewModel viewModel, String key) {
        viewModel.super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void reset() {
        // A preselected dealer survives a reset; otherwise the chosen dealer is cleared.
        if (viewModel.initState.isPreselected()) {
            return;
        }
        viewModel.record.setDealer(null);
    }

    @Override
    public boolean isNeeded() {
        // The step is needed only when the init state carries no dealer id.
        return viewModel.initState.getDealerId() == null;
    }
}
