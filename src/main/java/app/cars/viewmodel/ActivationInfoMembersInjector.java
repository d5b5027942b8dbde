package app.cars.viewmodel;

import app.activation.error.VehicleViewModel;
import app.agreement.service.AgreementService;
import app.analytics.AnalyticsTracker;

import m.e_2;
import m.f_2;

public final class ActivationInfoMembersInjector implements e_2<VehicleUsersController> {
  public ActivationInfoMembersInjector() {
  }

  /**
   * Field injection; these fields stay null until inject runs.
   */
  public void inject(VehicleUsersController instance, f_2 scope) {
    instance.analytics = scope.a(AnalyticsTracker.class);
    instance.userVehiclesStore = scope.a(VehicleViewModel.class);
    instance.eulaRepository = scope.a(AgreementService.class);
  }
}
