/*
 * Builds a TravelModeViewModel from the scope's BaseActivity, SettingsApi and UserStore, passed to
 * the constructor in that order.
 */
package app.inbox.settings;

import app.device.settings.SettingsApi;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class SubscriptionViewModelFactory implements Factory<app.inbox.settings.TravelModeViewModel> {
  @Override
  public app.inbox.settings.TravelModeViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
    SettingsApi preferences = targetScope.getInstance(SettingsApi.class);
    UserStore userStore = targetScope.getInstance(UserStore.class);
    return new app.inbox.settings.TravelModeViewModel(baseActivity, preferences, userStore);
  }

  /**
   * With no scope annotation and no singleton flag, toothpick calls createInstance again for every
   * request instead of caching the result.
   */
  @Override
  public boolean hasScopeAnnotation() {
    
      return false;
    
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    
      return false;
    
  }

  /**
   * Dependencies are resolved from the requesting scope itself.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
