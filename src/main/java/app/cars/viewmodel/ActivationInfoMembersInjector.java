/*
 * Toothpick member injector for VehicleUsersController that fills the analytics, userVehiclesStore
 * and eulaRepository fields from the given scope. The factory runs it right after the constructor,
 * so these fields are still unset while the constructor body runs.
 */
package app.cars.viewmodel;

import app.activation.error.VehicleViewModel;
import app.agreement.service.AgreementService;
import app.analytics.AnalyticsTracker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ActivationInfoMembersInjector implements MemberInjector<VehicleUsersController> {
  public ActivationInfoMembersInjector() {
  }

  public void inject(VehicleUsersController instance, Scope scope) {
    instance.analytics = scope.getInstance(AnalyticsTracker.class);
    instance.userVehiclesStore = scope.getInstance(VehicleViewModel.class);
    instance.eulaRepository = scope.getInstance(AgreementService.class);
  }
}
