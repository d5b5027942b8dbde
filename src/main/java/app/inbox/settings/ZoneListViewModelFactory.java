package app.inbox.settings;

import m.a_2;
import m.f_2;

public final class ZoneListViewModelFactory implements a_2<app.inbox.settings.ZoneListViewModel> {
  @Override
  public app.inbox.settings.ZoneListViewModel createInstance(f_2 scope) {
    // Resolves dependencies from the given scope unchanged, because getTargetScope returns its
    // argument; a new view model is built on every call.
    scope = getTargetScope(scope);
    com.ralvadex.dm.lib.commons.activities.BaseActivity activity = scope.a(com.ralvadex.dm.lib.commons.activities.BaseActivity.class);
    app.device.settings.SettingsApi settingsApi = scope.a(app.device.settings.SettingsApi.class);
    com.ralvadex.dm.lib.features.profile.UserStore userStore = scope.a(com.ralvadex.dm.lib.features.profile.UserStore.class);
    return new app.inbox.settings.ZoneListViewModel(activity, settingsApi, userStore);
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False, so the scope never caches the result and each request gets a fresh ZoneListViewModel.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
