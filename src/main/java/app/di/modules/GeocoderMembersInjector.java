/*
 * Gives GeocoderProvider the ModuleMarker-named Context and the scope's XmlConfig, whose access
 * token the geocoder builder needs.
 */
package app.di.modules;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeocoderMembersInjector implements MemberInjector<AppModule.GeocoderProvider> {
  @Override
  public void inject(AppModule.GeocoderProvider target, Scope scope) {
    target.context = scope.getInstance(android.content.Context.class, "app.di.ModuleMarker");
    target.xmlConfig = scope.getInstance(com.ralvadex.dm.lib.commons.config.XmlConfig.class);
  }
}
