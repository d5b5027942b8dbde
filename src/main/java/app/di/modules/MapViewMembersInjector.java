/*
 * Sets MapViewProvider's xmlConfig from the scope, so its map builder can read the access token.
 */
package app.di.modules;

import com.ralvadex.dm.lib.commons.config.XmlConfig;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MapViewMembersInjector implements MemberInjector<AppModule.MapViewProvider> {
  @Override
  public void inject(AppModule.MapViewProvider target, Scope scope) {
    target.xmlConfig = scope.getInstance(XmlConfig.class);
  }
}
