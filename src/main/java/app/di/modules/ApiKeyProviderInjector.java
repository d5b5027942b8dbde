/*
 * Sets the XmlConfig field of an ApiKeyProvider from the scope; get reads that config, so
 * injection must run before get is called.
 */
package app.di.modules;

import com.ralvadex.dm.lib.commons.config.XmlConfig;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ApiKeyProviderInjector implements MemberInjector<ApiModule.ApiKeyProvider> {
    @Override
    public void inject(ApiModule.ApiKeyProvider target, Scope source) {
        target.config = source.getInstance(XmlConfig.class);
    }
}
