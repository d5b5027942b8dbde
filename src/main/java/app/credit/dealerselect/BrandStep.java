/*
 * A wizard step for choosing a brand. It shares the credit view model's record and counts as
 * needed only while that record has no brand.
 */
package app.credit.dealerselect;

import app.booking.select.StepPresenter;

import com.ralvadex.dm.lib.features.credit.models.CreditServiceRecord;
import com.ralvadex.dm.lib.features.credit.models.InitState;

class BrandStep extends StepPresenter<InitState, CreditServiceRecord>.WizardStep {

    final CreditDetailsViewModel viewModel;

    BrandStep(CreditDetailsViewModel viewModel, String key) {
        // WizardStep is an inner class, so the view model is passed as its enclosing instance.
        viewModel.super(key);
        this.viewModel = viewModel;
    }

    @Override
    public boolean isNeeded() {
        return (viewModel.record).getBrand() == null;
    }

    @Override
    public void reset() {
        (viewModel.record).setBrand(null);
    }
}
