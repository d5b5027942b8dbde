/*
 * A Toothpick factory that takes the BaseActivity from the given scope and builds a new RccRouter
 * for it on every call, with no scope or singleton annotations.
 */
package app.rcc.router;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class RccRouterFactory implements Factory<RccRouter> {
  public RccRouter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    return new RccRouter(activity);
  }
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  public boolean hasScopeAnnotation() {
    return false;
  }
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
