package app.di.modules;

import com.ralvadex.dm.lib.commons.config.XmlConfig;

import m.e_2;
import m.f_2;

public final class XmlConfigInjector implements e_2<ApiModule.ApiUrlProvider> {
  @Override
  public void inject(ApiModule.ApiUrlProvider instance, f_2 scope) {
    instance.config = scope.a(XmlConfig.class);
  }
}
