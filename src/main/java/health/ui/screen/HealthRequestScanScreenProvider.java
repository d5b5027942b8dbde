/*
 * Toothpick factory that builds a HealthRequestScanScreen from the BaseActivity found in the given
 * scope. It resolves in that same scope, reports no scope or singleton annotations, and returns a
 * new router from each createInstance call.
 */
package health.ui.screen;

import toothpick.Factory;
import toothpick.Scope;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public final class HealthRequestScanScreenProvider implements Factory<HealthRequestScanScreen> {

  @Override
  public HealthRequestScanScreen createInstance (Scope scope) {

    Scope targetScope = getTargetScope(scope);
    BaseActivity activity = targetScope.getInstance(BaseActivity.class);

    return new HealthRequestScanScreen(activity);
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
