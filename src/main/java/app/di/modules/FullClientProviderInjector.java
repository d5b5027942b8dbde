/*
 * Supplies FullClientProvider's inputs from the scope. Resolving EndpointRegistry, AuthRepo and
 * the "api_key" string here makes the scope build them before the full client exists. base_client
 * is fetched by name, so the full client is always a copy of the pinned, cached base client.
 */
package app.di.modules;

import android.content.Context;

import com.ralvadex.dm.lib.commons.network.EndpointRegistry;
import com.ralvadex.dm.lib.features.auth.data.AuthRepo;

import okhttp3.OkHttpClient;
import serverconfig.sync.AppStatusChecker;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FullClientProviderInjector implements MemberInjector<ApiModule.FullClientProvider> {
    @Override
    public void inject(ApiModule.FullClientProvider target, Scope source) {
        target.baseClient = source.getInstance(OkHttpClient.class, "base_client");
        target.context = source.getInstance(Context.class, "app.di.ModuleMarker");
        target.authRepo = source.getInstance(AuthRepo.class);
        target.userSession = source.getInstance(AppStatusChecker.class);
        target.networkJsonClient = source.getInstance(EndpointRegistry.class);
        target.apiKey = source.getInstance(String.class, "api_key");
    }
}
