/*
 * A wizard step for picking a catalog vehicle, working on the view model's shared record.
 * Resetting it clears the chosen vehicle so a later pick starts empty.
 */
package app.credit.dealerselect;

import app.booking.select.StepPresenter;

import com.ralvadex.dm.lib.features.credit.models.CreditServiceRecord;
import com.ralvadex.dm.lib.features.credit.models.InitState;

class CarsStep extends StepPresenter<InitState, CreditServiceRecord>.WizardStep {

    final CreditDetailsViewModel viewModel;

    CarsStep(CreditDetailsViewModel viewModel, String key) {
        viewModel.super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void reset() {
        (viewModel.record).setCatalogVehicle(null);
    }
}
