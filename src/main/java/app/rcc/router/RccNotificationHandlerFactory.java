/*
 * Builds a NotificationHandler for Toothpick by taking the state store and the screen presenter
 * from the scope it is given and passing both to the constructor.
 */
package app.rcc.router;

import app.navigation.ScreenPresenter;
import app.rcc.RccStore;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for the remote-control notification handler: its state store and router come
 * from the scope through the constructor.
 */
public final class RccNotificationHandlerFactory implements Factory<NotificationHandler> {

  @Override
  public NotificationHandler createInstance(Scope scope) {
    scope = getTargetScope(scope);
    RccStore stateStore = scope.getInstance(RccStore.class);
    ScreenPresenter router = scope.getInstance(ScreenPresenter.class);
    return new NotificationHandler(stateStore, router);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The given scope is used as is, so both lookups happen in the scope where the request was
    // made.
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
