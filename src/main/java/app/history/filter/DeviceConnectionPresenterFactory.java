/*
 * Toothpick factory that builds an RsaConnectingViewModel from the activity, navigator, user store
 * and device API found in the given scope. It declares no scope annotation and no singleton
 * binding, so each request creates a new instance.
 */
package app.history.filter;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;

import toothpick.Factory;
import toothpick.Scope;

public final class DeviceConnectionPresenterFactory implements Factory<RsaConnectingViewModel> {
	
  @Override
  public RsaConnectingViewModel createInstance(Scope scope) {
    getTargetScope(scope);
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    ScreenPresenter navigator = scope.getInstance(ScreenPresenter.class);
    UserStore userStore = scope.getInstance(UserStore.class);
    RccApi deviceApi = scope.getInstance(RccApi.class);
    return new RsaConnectingViewModel(activity, navigator, userStore, deviceApi);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
