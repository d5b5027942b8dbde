/*
 * Gives XmlConfigProvider the ModuleMarker-named Context it uses to read the auth name string
 * resource.
 */
package app.di.modules;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class XmlConfigMembersInjector implements MemberInjector<AppModule.XmlConfigProvider> {
  @Override
  public void inject(AppModule.XmlConfigProvider target, Scope scope) {
    target.context = scope.getInstance(android.content.Context.class, "app.di.ModuleMarker");
  }
}
