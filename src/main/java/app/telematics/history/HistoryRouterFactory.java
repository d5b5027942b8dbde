package app.telematics.history;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.features.telematics.models.HistoryInteractor;

import m.a_2;
import m.f_2;

/**
 * Builds a new HistoryRouter per request, with the interactor and screen presenter looked up by
 * type.
 */
public final class HistoryRouterFactory implements a_2<HistoryRouter> {
  @Override
  public HistoryRouter createInstance(f_2 scope) {
    f_2 targetScope = getTargetScope(scope);
    HistoryInteractor HistoryInteractor = (HistoryInteractor) targetScope.a(HistoryInteractor.class);
    ScreenPresenter ScreenPresenter = (ScreenPresenter) targetScope.a(ScreenPresenter.class);
    return new HistoryRouter(HistoryInteractor, ScreenPresenter);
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
