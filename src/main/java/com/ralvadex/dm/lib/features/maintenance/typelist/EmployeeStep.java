/*
 * A wizard step tied to MaintenanceDetailsPresenter that decides from the shared record whether it
 * applies, and clears the record's employee choice on reset.
 */
package com.ralvadex.dm.lib.features.maintenance.typelist;

import com.ralvadex.dm.lib.features.maintenance.model.InitState;
import com.ralvadex.dm.lib.features.maintenance.model.MaintenanceServiceRecord;
import app.booking.select.StepPresenter;

class EmployeeStep extends StepPresenter<InitState, MaintenanceServiceRecord>.WizardStep {
    final MaintenanceDetailsPresenter presenter;

    EmployeeStep(final MaintenanceDetailsPresenter presenter, String tag) {
        presenter.super(tag);
        this.presenter = presenter;
    }

    @Override
    public boolean isNeeded() {
        // Needed only when the record's dealer reports a nonzero service-men count, so a dealer
        // must already be set on the record.
        return presenter.record.getDealer().getServiceMenCount() != 0;
    }

    @Override
    public void reset() {
        presenter.record.setEmployee(null);
    }
}
