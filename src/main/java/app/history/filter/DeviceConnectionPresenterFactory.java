package app.history.filter;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;

import m.a_2;
import m.f_2;

/**
 * Builds a new RsaConnectingViewModel on each request from scope dependencies; it is not scoped or
 * cached.
 */
public final class DeviceConnectionPresenterFactory implements a_2<RsaConnectingViewModel> {
	
  @Override
  public RsaConnectingViewModel createInstance(f_2 scope) {
    // The return value is ignored; the scope passed in is the one used.
    getTargetScope(scope);
    BaseActivity activity = scope.a(BaseActivity.class);
    ScreenPresenter navigator = scope.a(ScreenPresenter.class);
    UserStore userStore = scope.a(UserStore.class);
    RccApi deviceApi = scope.a(RccApi.class);
    return new RsaConnectingViewModel(activity, navigator, userStore, deviceApi);
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // No scope annotation, so each injection gets a fresh instance.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
