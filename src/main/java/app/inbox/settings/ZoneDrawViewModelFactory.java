package app.inbox.settings;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory that builds a new ZoneDrawViewModel on every createInstance call from the
 * BaseActivity, SettingsApi and UserStore found in the given scope. The target scope is the passed
 * scope itself. Both annotation checks return false, so the factory reports neither a scope nor
 * singleton caching.
 */
public final class ZoneDrawViewModelFactory implements Factory<app.inbox.settings.ZoneDrawViewModel> {
  @Override
  public app.inbox.settings.ZoneDrawViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity activity = scope.getInstance(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    app.device.settings.SettingsApi settingsApi = scope.getInstance(app.device.settings.SettingsApi.class);
    com.ralvadex.dm.lib.features.profile.UserStore userStore = scope.getInstance(com.ralvadex.dm.lib.features.profile.UserStore.class);
    return new app.inbox.settings.ZoneDrawViewModel(activity, settingsApi, userStore);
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
