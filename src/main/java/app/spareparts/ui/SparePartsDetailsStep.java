/*
 * Details step of the spare-parts wizard; entering it turns request sending back on through the
 * owning presenter.
 */
package app.spareparts.ui;

import app.booking.select.StepPresenter;

import com.ralvadex.dm.lib.features.spareparts.model.InitState;
import com.ralvadex.dm.lib.features.spareparts.model.SparePartsServiceRecord;

class SparePartsDetailsStep extends StepPresenter<InitState, SparePartsServiceRecord>.WizardStep {
    final SparePartsRequestPresenter presenter;

    SparePartsDetailsStep(SparePartsRequestPresenter presenter, String key) {
        // WizardStep is an inner class, so its constructor is called with the presenter as the
        // outer instance.
        presenter.super(key);
        this.presenter = presenter;
    }

    @Override
    public void onEnter() {
        super.onEnter();
        presenter.setSendRequestActive(true);
    }
}
