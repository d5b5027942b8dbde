/*
 * Toothpick factory that builds a new StatusRouter from the BaseActivity found in the requesting
 * scope.
 */
package app.status.router;

import toothpick.Factory;
import toothpick.Scope;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public final class StatusRouterProvider implements Factory<app.status.router.StatusRouter> {

  @SuppressWarnings("unchecked")
  @Override
  public app.status.router.StatusRouter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The activity must already be bound in this scope or in one of its parents, since the router
    // cannot be built without it.
    BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
    return new app.status.router.StatusRouter(baseActivity);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // This factory does no caching, so a single shared router comes only from the binding in
    // StatusModule.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
