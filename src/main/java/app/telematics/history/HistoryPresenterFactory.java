package app.telematics.history;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

/**
 * Builds a new HistoryPresenter per request from the BaseActivity found in the scope.
 */
public final class HistoryPresenterFactory implements a_2<HistoryPresenter> {
  @Override
  public HistoryPresenter createInstance(f_2 scope) {
    f_2 targetScope = getTargetScope(scope);
    BaseActivity BaseActivity = (BaseActivity) targetScope.a(BaseActivity.class);
    return new HistoryPresenter(BaseActivity);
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
  public f_2 getTargetScope(f_2 scope) {
      return scope;
  }
}
