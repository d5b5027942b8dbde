/*
 * Fills every field that AuthApiProvider.get reads. base_client, end_point and api_key are looked
 * up by name, and the Context by the "app.di.ModuleMarker" name that matches the field's
 * annotation, alongside AppStatusChecker and Gson. Resolving them through the scope builds those
 * singletons first if they are not built yet.
 */
package app.di.modules;

import android.content.Context;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import serverconfig.sync.AppStatusChecker;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthApiProviderInjector implements MemberInjector<ApiModule.AuthApiProvider> {
    @Override
    public void inject(ApiModule.AuthApiProvider target, Scope source) {
        target.baseClient = source.getInstance(OkHttpClient.class, "base_client");
        target.context = source.getInstance(Context.class, "app.di.ModuleMarker");
        target.userSession = source.getInstance(AppStatusChecker.class);
        target.endPoint = source.getInstance(String.class, "end_point");
        target.gson = source.getInstance(Gson.class);
        target.apiKey = source.getInstance(String.class, "api_key");
    }
}
