package app.rcc.router;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

/**
 * Resolves the activity from the given scope; no scope annotation, so a new router is built on
 * each request.
 */
public final class RccRouterFactory implements a_2<RccRouter> {
  public RccRouter createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    BaseActivity activity = scope.a(BaseActivity.class);
    return new RccRouter(activity);
  }
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }
  public boolean hasScopeAnnotation() {
    return false;
  }
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
