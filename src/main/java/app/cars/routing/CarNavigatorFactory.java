/*
 * Toothpick factory that creates a MyCarsScreen for the BaseActivity bound in the requesting
 * scope. Neither annotation flag is set, so each request builds a new instance.
 */
package app.cars.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class CarNavigatorFactory implements Factory<MyCarsScreen> {
  @Override public MyCarsScreen createInstance(Scope scope) {
    getTargetScope(scope);
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    return new MyCarsScreen(activity);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
