/*
 * Result step of the spare-parts wizard; on entry it turns request sending back on, which
 * submitRequest had switched off before advancing here.
 */
package app.spareparts.ui;

import app.booking.select.StepPresenter;

import com.ralvadex.dm.lib.features.spareparts.model.InitState;
import com.ralvadex.dm.lib.features.spareparts.model.SparePartsServiceRecord;

class SparePartsResultStep extends StepPresenter<InitState, SparePartsServiceRecord>.WizardStep {
    final SparePartsRequestPresenter presenter;

    SparePartsResultStep(SparePartsRequestPresenter presenter, String key) {
        // A qualified call is needed because WizardStep is an inner class of the presenter's base
        // type.
        presenter.super(key);
        this.presenter = presenter;
    }

    @Override
    public void onEnter() {
        super.onEnter();
        presenter.setSendRequestActive(true);
    }
}
