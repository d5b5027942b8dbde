/*
 * Builds DashboardViewModel instances for Toothpick. Five dependencies are taken from the scope
 * and passed to the constructor, then DashboardInjector fills the remaining fields from the same
 * scope. Both annotation checks return false, so the factory marks nothing as scoped or singleton.
 */
package com.ralvadex.dm.lib.features.dashboard;

import app.device.settings.SettingsApi;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DashboardProvider implements Factory<DashboardViewModel> {
  private MemberInjector<DashboardViewModel> injector ;
  
  public DashboardProvider(){
    super();
    injector = new DashboardInjector();
  }

  @Override
  public DashboardViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument, so every dependency comes from the caller's scope.
    scope = getTargetScope(scope);
    
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    UserStore userStore = scope.getInstance(UserStore.class);
    UiMessenger uiMessenger = scope.getInstance(UiMessenger.class);
    AppConfig appConfig = scope.getInstance(AppConfig.class);
    SettingsApi settingsApi = scope.getInstance(SettingsApi.class);
    DashboardViewModel provided = new DashboardViewModel(activity, userStore, uiMessenger, appConfig, settingsApi);

    // This runs after construction, so the constructor cannot use the injected fields.
    injector.inject(provided, scope);
    return provided;
  }

  @Override
  public boolean hasScopeAnnotation() {
      return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
      return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  
}
