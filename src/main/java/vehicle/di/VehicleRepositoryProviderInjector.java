/*
 * Sets the provider's only field to the scope's InsurancePresenter, which is a singleton there, so
 * the attach photo provider is that same presenter object.
 */
package vehicle.di;

import c.c.a.a.w.m.insurancepresenters.InsurancePresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehicleRepositoryProviderInjector implements MemberInjector<VehicleScreenModule.VehicleRepositoryProvider> {
  @Override
  public void inject(VehicleScreenModule.VehicleRepositoryProvider instance, Scope scope) {
    instance.vehicleRepository = scope.getInstance(InsurancePresenter.class);
  }
}
