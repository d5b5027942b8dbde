/*
 * Dealer step of a DealerFlowBase wizard: reset clears the record's dealer, and the step is
 * skipped when the init state already carries a dealer id.
 */
package app.booking.select;

import com.ralvadex.dm.lib.features.services.model.DealerInitState;
import com.ralvadex.dm.lib.features.services.model.DealerServiceRecord;

class DealerStep extends StepPresenter.WizardStep {
    final DealerFlowBase flow;

    DealerStep(DealerFlowBase flow, String target) {
        // This qualified superclass constructor call binds the inner WizardStep to the given flow
        // instance.
        flow.super(target);
        this.flow = flow;
    }

    @Override
    public void reset() {
        ((DealerServiceRecord) flow.record).setDealer(null);
    }

    // the step is only shown when no dealer was given up front
    @Override
    public boolean isNeeded() {
        return ((DealerInitState) flow.initState).getDealerId() == null;
    }

}
