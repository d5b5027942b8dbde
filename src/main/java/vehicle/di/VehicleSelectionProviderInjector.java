/*
 * Fills VehicleSelectionProvider's five fields from the scope. Both presenters are singletons in
 * VehicleScreenModule's scope, so the vehicle list screen reads vehicles, records a selection and
 * asks for the next step on the same instances the rest of the insurance flow uses.
 */
package vehicle.di;

import app.navigation.ScreenPresenter;
import c.c.a.a.w.m.insurancepresenters.InsurancePresenter;
import app.insurance.screens.InsuranceDetailsPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehicleSelectionProviderInjector implements MemberInjector<VehicleScreenModule.VehicleSelectionProvider> {
  @Override
  public void inject(VehicleScreenModule.VehicleSelectionProvider instance, Scope scope) {
    instance.activity = scope.getInstance(BaseActivity.class);
    instance.userStore = scope.getInstance(UserStore.class);
    instance.vehiclesPresenter = scope.getInstance(InsuranceDetailsPresenter.class);
    // The same InsurancePresenter is also returned as the AttachPhotoProvider, so a selected
    // vehicle and attached photos live on one object.
    instance.vehicleRepository = scope.getInstance(InsurancePresenter.class);
    instance.router = scope.getInstance(ScreenPresenter.class);
  }
}
