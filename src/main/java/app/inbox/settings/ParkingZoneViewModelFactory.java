/*
 * Toothpick factory that builds a new ParkingZoneViewModel on every createInstance call from the
 * BaseActivity, SettingsApi and UserStore found in the given scope. The target scope is the passed
 * scope itself. Both annotation checks return false, so the factory reports neither a scope nor
 * singleton caching.
 */
package app.inbox.settings;

import toothpick.Factory;
import toothpick.Scope;

public final class ParkingZoneViewModelFactory implements Factory<app.inbox.settings.ParkingZoneViewModel> {
  @Override
  public app.inbox.settings.ParkingZoneViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity activity = scope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    app.device.settings.SettingsApi settingsApi = scope.getInstance(app.device.settings.SettingsApi.class);
    com.ralvadex.dm.lib.features.profile.UserStore userStore = scope.getInstance(com.ralvadex.dm.lib.features.profile.UserStore.class);
    return new app.inbox.settings.ParkingZoneViewModel(activity, settingsApi, userStore);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
