/*
 * A wizard step for the credit details form that works on the view model's shared record.
 */
package app.credit.dealerselect;

import app.booking.select.StepPresenter;

import com.ralvadex.dm.lib.features.credit.models.CreditServiceRecord;
import com.ralvadex.dm.lib.features.credit.models.InitState;

class DetailsStep extends StepPresenter<InitState, CreditServiceRecord>.WizardStep {

    final CreditDetailsViewModel viewModel;

    DetailsStep(CreditDetailsViewModel viewModel, String key) {
        viewModel.super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void reset() {
        // After the base reset, amount and months are both cleared, which leaves paymentValid
        // false on the next emission.
        super.reset();
        (viewModel.record).setAmount(null);
        (viewModel.record).setMonths(null);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        viewModel.setSendRequestActive(true);

        // When the price is known, the amount starts at 0 and is published so the payment text and
        // validity refresh.
        if (viewModel.getCatalogPrice() != null) {
            (viewModel.record).setAmount(0);
            viewModel.recordSubject.onNext(viewModel.record);
        }
    }

}
