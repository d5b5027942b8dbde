/*
 * Toothpick factory that builds a HealthScreen from the scope's BaseActivity, resolving in the
 * scope it is given. createInstance returns a new router on each call, and both annotation flags
 * report false.
 */
package health.ui.screen;

import toothpick.Factory;
import toothpick.Scope;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public final class HealthScreenProvider implements Factory<HealthScreen> {

  @Override
  public HealthScreen createInstance (Scope scope) {

    Scope targetScope = getTargetScope(scope);
    BaseActivity activity = targetScope.getInstance(BaseActivity.class);

    return new HealthScreen(activity);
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
