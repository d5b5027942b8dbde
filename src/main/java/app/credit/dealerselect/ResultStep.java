/*
 * A wizard step for the result screen. Entering it runs the base entry logic and then turns
 * request sending back on in the shared view model.
 */
package app.credit.dealerselect;

import app.booking.select.StepPresenter;

import com.ralvadex.dm.lib.features.credit.models.CreditServiceRecord;
import com.ralvadex.dm.lib.features.credit.models.InitState;

class ResultStep extends StepPresenter<InitState, CreditServiceRecord>.WizardStep {

    final CreditDetailsViewModel viewModel;

    ResultStep(CreditDetailsViewModel viewModel, String key) {
        viewModel.super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void onEnter() {
        super.onEnter();
        viewModel.setSendRequestActive(true);
    }
}
