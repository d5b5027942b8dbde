/*
 * Dealer step of the insurance flow. Preparing it clears any dealer from the record, and it
 * reports ready only when the initial state carries no dealer id.
 */
package app.insurance.screens;

import app.flow.FlowController;

import com.ralvadex.dm.lib.features.dealers.models.DealerShort;

class DealerSelectionStep extends FlowController.FlowStep {
  final InsuranceDetailsPresenter presenter;
  DealerSelectionStep(InsuranceDetailsPresenter controlller, String key) {
    // FlowStep is an inner class of FlowController, so its constructor is called on the enclosing
    // controller instance.
    controlller.super(key);
    this.presenter = controlller;
  }

  @Override
  public void prepare() {
    presenter.vehicleSelection.setDealer((DealerShort)null);
  }

  @Override
  public boolean isReady() {
    return presenter.vehicleSelection.getInitState().getDealerId() == null;
  }
}
