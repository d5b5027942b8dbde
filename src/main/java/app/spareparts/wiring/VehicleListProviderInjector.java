package app.spareparts.wiring;

import app.navigation.ScreenPresenter;
import app.spareparts.ui.SparePartsRequestPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.e_2;
import m.f_2;

/**
 * These fields must be set before VehicleListProvider.get runs, because get passes them into the
 * screen.
 */
public final class VehicleListProviderInjector implements e_2<SparePartsModule.VehicleListProvider> {
  @Override
  public void inject(SparePartsModule.VehicleListProvider instance, f_2 scope) {
    instance.activity = scope.a(BaseActivity.class);
    instance.userStore = scope.a(UserStore.class);
    instance.controller = scope.a(SparePartsRequestPresenter.class);
    // The ScreenPresenter goes into the field named resources.
    instance.resources = scope.a(ScreenPresenter.class);
  }
}
