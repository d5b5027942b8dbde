/*
 * Toothpick factory for VehicleSettingsViewModel. It resolves four constructor dependencies from
 * the caller's scope and constructs a fresh instance. It then runs SettingsViewModelInjector on
 * that instance to fill its field-injected members.
 */
package app.inbox.settings;

import app.device.settings.SettingsApi;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsViewModelFactory implements Factory<VehicleSettingsViewModel> {
  private MemberInjector<VehicleSettingsViewModel> memberInjector = new SettingsViewModelInjector();

  @Override
  public VehicleSettingsViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    SettingsApi settingsApi = scope.getInstance(SettingsApi.class);
    UserStore userStore = scope.getInstance(UserStore.class);
    RccApi rccApi = scope.getInstance(RccApi.class);
    VehicleSettingsViewModel rootScopeInstance = new VehicleSettingsViewModel(baseActivity, settingsApi, userStore, rccApi);
    // Field injection runs only after the constructor returns, so speedFormatter is still unset
    // while the constructor runs.
    memberInjector.inject(rootScopeInstance, scope);
    return rootScopeInstance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // With both flags false, every request gets a new instance and nothing is kept in the scope.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
