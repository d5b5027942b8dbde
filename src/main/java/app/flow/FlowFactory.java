/*
 * Toothpick factory that builds a new ContentFlow on each call from the scope's BaseActivity, with
 * no scope annotation and no singleton binding.
 */
package app.flow;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class FlowFactory implements Factory<ContentFlow> {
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

  @Override
  public ContentFlow createInstance(Scope scope) {
    getTargetScope(scope);
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    return new ContentFlow(activity);
  }
}
