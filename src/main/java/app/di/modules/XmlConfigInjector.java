/*
 * Gives an ApiUrlProvider its config, the XmlConfig bound in the scope by type with no name.
 */
package app.di.modules;

import com.ralvadex.dm.lib.commons.config.XmlConfig;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class XmlConfigInjector implements MemberInjector<ApiModule.ApiUrlProvider> {
  @Override
  public void inject(ApiModule.ApiUrlProvider instance, Scope scope) {
    instance.config = scope.getInstance(XmlConfig.class);
  }
}
