/*
 * A Toothpick factory that resolves RccStore and ScreenPresenter from the given scope and builds a
 * new NotificationHandler on every call; the handler registers its result listener during
 * construction.
 */
package app.rcc.router;

import app.navigation.ScreenPresenter;
import app.rcc.RccStore;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationHandlerFactory implements Factory<NotificationHandler> {
  public NotificationHandler createInstance(Scope scope) {
    scope = getTargetScope(scope);
    RccStore stateStore = scope.getInstance(RccStore.class);
    ScreenPresenter router = scope.getInstance(ScreenPresenter.class);
    return new NotificationHandler(stateStore, router);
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
