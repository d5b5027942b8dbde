/*
 * Creates the dashboard view model for the injection container: it resolves the activity, user
 * store, messenger, app config and settings API from the caller's scope, constructs the instance,
 * then lets the DashboardViewModel member injector fill the inherited fields.
 */
package com.prisator.dashboard;

import app.device.settings.SettingsApi;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dashboard.DashboardInjector;
import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaDashboardViewModel$$Factory implements Factory<HondaDashboardViewModel> {
  /**
   * Targets the DashboardViewModel base type, so only fields declared there are injected by it.
   */
  private MemberInjector<DashboardViewModel> membersInjector1 = new DashboardInjector();

  @Override
  public HondaDashboardViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
    UserStore userStore = targetScope.getInstance(UserStore.class);
    UiMessenger uiMessenger = targetScope.getInstance(UiMessenger.class);
    AppConfig appConfig = targetScope.getInstance(AppConfig.class);
    SettingsApi settingsApi = targetScope.getInstance(SettingsApi.class);
    HondaDashboardViewModel instance = new HondaDashboardViewModel(baseActivity, userStore, uiMessenger, appConfig, settingsApi);
    // Runs after the constructor, so injected base-class fields are unset during construction and
    // set before the instance is returned.
    membersInjector1.inject(instance, targetScope);
    return instance;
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
