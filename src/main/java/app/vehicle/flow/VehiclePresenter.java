/*
 * Moves the vehicle edit flow between screens by calling the ScreenPresenter with the same keys
 * that VehicleEditScreen registers.
 */
package app.vehicle.flow;

import app.navigation.ScreenPresenter;
import app.vehicle.form.VehicleFormViewModel;

public class VehiclePresenter {

  private final ScreenPresenter flow;

  public VehiclePresenter(VehicleFormViewModel formViewModel, ScreenPresenter flow) {
    this.flow = flow;
  }

  public void openModelSelect() {
    flow.navigateTo("SCREEN_MODEL_SELECT");
  }

  /**
   * Calls backTo(null) before making the save screen the new root. retrySaveVehicle makes the same
   * root change without that first step.
   */
  public void saveVehicle() {
    flow.backTo(null);
    flow.newRootScreen("SCREEN_VEHICLE_SAVE");
  }

  public void reset() {
    flow.finishChain();
  }

  public void openBrandSelect() {
    flow.navigateTo("SCREEN_BRAND_SELECT");
  }

  public void reopenModelSelect() {
    flow.navigateTo("SCREEN_MODEL_SELECT");
  }

  public void retrySaveVehicle() {
    flow.newRootScreen("SCREEN_VEHICLE_SAVE");
  }

}
