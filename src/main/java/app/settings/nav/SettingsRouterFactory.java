/*
 * Builds a SettingsRouter from the scope's UserStore and ScreenPresenter.
 */
package app.settings.nav;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class SettingsRouterFactory implements Factory<app.settings.nav.SettingsRouter> {
  @Override
  public app.settings.nav.SettingsRouter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UserStore userStore = targetScope.getInstance(UserStore.class);
    ScreenPresenter router = targetScope.getInstance(ScreenPresenter.class);
    return new app.settings.nav.SettingsRouter(userStore, router);
  }

  /**
   * Returning false for both flags means toothpick neither binds the router to a scope nor keeps
   * it as a singleton, so each request gets a new one.
   */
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
