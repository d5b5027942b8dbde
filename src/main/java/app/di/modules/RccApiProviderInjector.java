/*
 * Injects the "full_client" OkHttpClient, the "end_point" base URL and the shared Gson, so the
 * RccService built inside RccApiProvider runs through the token and cache-control interceptors.
 */
package app.di.modules;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RccApiProviderInjector implements MemberInjector<ApiModule.RccApiProvider> {
    @Override
    public void inject(ApiModule.RccApiProvider target, Scope source) {
        target.client = source.getInstance(OkHttpClient.class, "full_client");
        target.endPoint = source.getInstance(String.class, "end_point");
        target.gson = source.getInstance(Gson.class);
    }
}
