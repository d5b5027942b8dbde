/*
 * Gives BaseClientProvider the Application, whose cache directory holds the response cache, and
 * XmlConfig, whose API URL sets the pinned and verified host.
 */
package app.di.modules;

import android.app.Application;

import com.ralvadex.dm.lib.commons.config.XmlConfig;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ClientProviderInjector implements MemberInjector<ApiModule.BaseClientProvider> {
    @Override
    public void inject(ApiModule.BaseClientProvider target, Scope source) {
        target.application = source.getInstance(Application.class);
        target.config = source.getInstance(XmlConfig.class);
    }
}
