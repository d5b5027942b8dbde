/*
 * Sets InsuranceDataProvider's network client and services presenter from the scope; its get()
 * passes both into a new InsuranceRepositoryImpl.
 */
package vehicle.di;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.network.api.MainApi;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehicleRepositoryMembersInjector implements MemberInjector<VehicleScreenModule.InsuranceDataProvider> {
  @Override
  public void inject(VehicleScreenModule.InsuranceDataProvider instance, Scope scope) {
    instance.networkClient = scope.getInstance(MainApi.class);
    instance.insuranceService = scope.getInstance(ServicesPresenter.class);
  }
}
