/*
 * Toothpick factory that builds a HistoryPresenter with the BaseActivity found in the given scope.
 * It reports no scope or singleton annotation and resolves dependencies directly in the scope
 * passed to createInstance.
 */
package app.telematics.history;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class HistoryPresenterFactory implements Factory<HistoryPresenter> {
  @Override
  public HistoryPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
    return new HistoryPresenter(baseActivity);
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
  public Scope getTargetScope(Scope scope) {
      return scope;
  }
}
