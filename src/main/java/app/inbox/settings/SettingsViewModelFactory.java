package app.inbox.settings;

import app.device.settings.SettingsApi;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds VehicleSettingsViewModel from the scope, then runs member injection for its injected
 * fields.
 */
public final class SettingsViewModelFactory implements a_2<VehicleSettingsViewModel> {
  private e_2<VehicleSettingsViewModel> memberInjector = new SettingsViewModelInjector();

  @Override
  public VehicleSettingsViewModel createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = (BaseActivity) scope.a(BaseActivity.class);
    SettingsApi settingsApi = (SettingsApi) scope.a(SettingsApi.class);
    UserStore userStore = (UserStore) scope.a(UserStore.class);
    RccApi rccApi = (RccApi) scope.a(RccApi.class);
    VehicleSettingsViewModel rootScopeInstance = new VehicleSettingsViewModel(baseActivity, settingsApi, userStore, rccApi);
    // Injection runs after construction, so injected fields are not yet set inside the
    // constructor.
    memberInjector.inject(rootScopeInstance, scope);
    return rootScopeInstance;
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
