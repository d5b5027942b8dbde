package app.inbox.settings;

import m.a_2;
import m.f_2;

public final class ParkingZoneViewModelFactory implements a_2<app.inbox.settings.ParkingZoneViewModel> {
  @Override
  public app.inbox.settings.ParkingZoneViewModel createInstance(f_2 scope) {
    // Resolves from the given scope unchanged, because getTargetScope returns its argument.
    scope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity activity = scope.a(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    app.device.settings.SettingsApi settingsApi = scope.a(app.device.settings.SettingsApi.class);
    com.ralvadex.dm.lib.features.profile.UserStore userStore = scope.a(com.ralvadex.dm.lib.features.profile.UserStore.class);
    return new app.inbox.settings.ParkingZoneViewModel(activity, settingsApi, userStore);
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False, so each injection builds a new ParkingZoneViewModel instead of reusing a cached one.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
