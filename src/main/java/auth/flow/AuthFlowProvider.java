/*
 * Toothpick factory that builds a new AuthFlowController on each call, taking the BaseActivity
 * from the given scope; it resolves in that same scope and injects no members afterwards.
 */
package auth.flow;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthFlowProvider implements Factory<AuthFlowController> {
  @Override
  public AuthFlowController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
    return new AuthFlowController(baseActivity);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
