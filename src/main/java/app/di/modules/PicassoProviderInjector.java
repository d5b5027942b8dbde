/*
 * Gives PicassoProvider the app Context under the ModuleMarker name and the "full_client"
 * OkHttpClient, so image requests carry the full client's interceptors and share its cache.
 */
package app.di.modules;

import android.content.Context;

import okhttp3.OkHttpClient;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PicassoProviderInjector implements MemberInjector<ApiModule.PicassoProvider> {
    @Override
    public void inject(ApiModule.PicassoProvider target, Scope source) {
        target.context = source.getInstance(Context.class, "app.di.ModuleMarker");
        target.client = source.getInstance(OkHttpClient.class, "full_client");
    }
}
