package app.di.modules;

import com.ralvadex.dm.lib.commons.config.XmlConfig;

import toothpick.MembersInjector;
import toothpick.Scope;

public final class ApiKeyProviderInjector implements MembersInjector<ApiModule.ApiKeyProvider> {
    @Override
    public void inject(ApiModule.ApiKeyProvider target, Scope source) {
        target.config = source.getInstance(XmlConfig.class);
    }
}
