/*
 * Toothpick factory that builds a HistoryRouter from the HistoryInteractor and ScreenPresenter in
 * the given scope. Because the router's constructor sets a result listener for code 2 on that
 * ScreenPresenter, each instance created here does so. No scope or singleton annotation is
 * reported.
 */
package app.telematics.history;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.features.telematics.models.HistoryInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class HistoryRouterFactory implements Factory<HistoryRouter> {
  @Override
  public HistoryRouter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HistoryInteractor historyInteractor = targetScope.getInstance(HistoryInteractor.class);
    ScreenPresenter screenPresenter = targetScope.getInstance(ScreenPresenter.class);
    return new HistoryRouter(historyInteractor, screenPresenter);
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
