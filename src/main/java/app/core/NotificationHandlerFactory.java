/*
 * Toothpick factory for PushNotificationHandler that resolves from the root scope whatever scope
 * asks. It takes the Context bound under the name "app.di.ModuleMarker", passes it to the
 * constructor, then runs NotificationHandlerInjector on the new object. It reports a scope
 * annotation but no singleton-in-scope annotation.
 */
package app.core;

import android.content.Context;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationHandlerFactory implements Factory<PushNotificationHandler> {
  private MemberInjector<PushNotificationHandler> injector = new NotificationHandlerInjector();
  @Override
  public PushNotificationHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class, "app.di.ModuleMarker");
    PushNotificationHandler notificationHandler = new PushNotificationHandler(context);
    injector.inject(notificationHandler, targetScope);
    return notificationHandler;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
