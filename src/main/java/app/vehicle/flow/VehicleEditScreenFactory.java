/*
 * Toothpick factory that takes the BaseActivity from the scope and builds a new VehicleEditScreen
 * for it on every call, since it declares no scope or singleton annotation.
 */
package app.vehicle.flow;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import toothpick.Factory;
import toothpick.Scope;

public final class VehicleEditScreenFactory implements Factory<VehicleEditScreen> {

  @Override public VehicleEditScreen createInstance(Scope scope) {
    getTargetScope(scope);
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    return new VehicleEditScreen(activity);
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
