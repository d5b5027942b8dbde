package app.cars.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

/**
 * Creates MyCarsScreen in the requesting scope itself; the BaseActivity must be bound there.
 */
public final class CarNavigatorFactory implements a_2<MyCarsScreen> {
  @Override public MyCarsScreen createInstance(f_2 scope) {
    // The result is ignored because the target scope is the given scope.
    getTargetScope(scope);
    BaseActivity activity = scope.a(BaseActivity.class);
    return new MyCarsScreen(activity);
  }

  @Override public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
