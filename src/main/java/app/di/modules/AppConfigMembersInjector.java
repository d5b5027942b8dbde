/*
 * Sets the AppConfigProvider's context field to the Context that AppModule binds under the
 * ModuleMarker name.
 */
package app.di.modules;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppConfigMembersInjector implements MemberInjector<AppModule.AppConfigProvider> {
  @Override
  public void inject(AppModule.AppConfigProvider target, Scope scope) {
    target.context = scope.getInstance(android.content.Context.class, "app.di.ModuleMarker");
  }
}
