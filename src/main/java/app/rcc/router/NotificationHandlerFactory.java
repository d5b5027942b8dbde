package app.rcc.router;

import app.navigation.ScreenPresenter;
import app.rcc.RccStore;

import m.a_2;
import m.f_2;

/**
 * Builds a NotificationHandler from the store and presenter in the given scope; nothing is cached
 * here.
 */
public final class NotificationHandlerFactory implements a_2<NotificationHandler> {
  public NotificationHandler createInstance(f_2 scope) {
    scope = getTargetScope(scope);
    RccStore stateStore = scope.a(RccStore.class);
    ScreenPresenter router = scope.a(ScreenPresenter.class);
    return new NotificationHandler(stateStore, router);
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
