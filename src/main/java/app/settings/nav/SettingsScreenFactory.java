/*
 * Creates a SettingsScreen from the BaseActivity in the scope; the protected SettingsScreen
 * constructor is reachable here because both classes share a package.
 */
package app.settings.nav;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class SettingsScreenFactory implements Factory<app.settings.nav.SettingsScreen> {
  @Override
  public app.settings.nav.SettingsScreen createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
    return new app.settings.nav.SettingsScreen(baseActivity);
  }

  /**
   * No scope annotation and no singleton flag, so each request constructs a new screen router.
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
