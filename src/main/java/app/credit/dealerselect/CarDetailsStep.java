/*
 * A wizard step for the car details screen. It reads the chosen vehicle from the view model's
 * shared record.
 */
package app.credit.dealerselect;

import app.booking.select.StepPresenter;

import com.ralvadex.dm.lib.features.credit.models.CreditServiceRecord;
import com.ralvadex.dm.lib.features.credit.models.InitState;

class CarDetailsStep extends StepPresenter<InitState, CreditServiceRecord>.WizardStep {

    final CreditDetailsViewModel viewModel;

    CarDetailsStep(CreditDetailsViewModel viewModel, String key) {
        viewModel.super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void onEnter() {
        // Entering re-emits this step's key only when a vehicle is chosen; otherwise nothing is
        // emitted.
        if ((viewModel.record).getCatalogVehicle() != null) {
            viewModel.stepSubject.onNext("car_details");
        }
    }
}
