package app.inbox.settings;

import m.a_2;
import m.f_2;

public final class ZoneDrawViewModelFactory implements a_2<app.inbox.settings.ZoneDrawViewModel> {
  @Override
  public app.inbox.settings.ZoneDrawViewModel createInstance(f_2 scope) {
    // Uses the scope it is given, since getTargetScope returns its argument.
    scope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity activity = scope.a(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    app.device.settings.SettingsApi settingsApi = scope.a(app.device.settings.SettingsApi.class);
    com.ralvadex.dm.lib.features.profile.UserStore userStore = scope.a(com.ralvadex.dm.lib.features.profile.UserStore.class);
    return new app.inbox.settings.ZoneDrawViewModel(activity, settingsApi, userStore);
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False, so a new ZoneDrawViewModel is created on every request and never cached in the scope.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
