/*
 * Sets the activity, user store, request presenter and screen presenter fields of
 * VehicleListProvider from the scope. The screen built in get() passes activity, userStore and
 * screenPresenter to its constructor and calls controller afterwards, so all four must already be
 * set.
 */
package app.spareparts.wiring;

import app.navigation.ScreenPresenter;
import app.spareparts.ui.SparePartsRequestPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehicleListProviderInjector implements MemberInjector<SparePartsModule.VehicleListProvider> {
  @Override
  public void inject(SparePartsModule.VehicleListProvider instance, Scope scope) {
    instance.activity = scope.getInstance(BaseActivity.class);
    instance.userStore = scope.getInstance(UserStore.class);
    instance.controller = scope.getInstance(SparePartsRequestPresenter.class);
    instance.screenPresenter = scope.getInstance(ScreenPresenter.class);
  }
}
