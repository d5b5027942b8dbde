/*
 * Injects the largest set of dependencies among these providers into an AuthUsersMeApiProvider:
 * client, context, AppStatusChecker, end point, Gson, XmlConfig and API key.
 */
package app.di.modules;

import android.content.Context;

import serverconfig.sync.AppStatusChecker;

import com.ralvadex.dm.lib.commons.config.XmlConfig;
import com.google.gson.Gson;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RemoteClientInjector implements MemberInjector<ApiModule.AuthUsersMeApiProvider> {
  @Override
  public void inject(ApiModule.AuthUsersMeApiProvider instance, Scope scope) {
    // The baseClient field receives the "full_client" client, not the "base_client" one.
    instance.baseClient = scope.getInstance(okhttp3.OkHttpClient.class, "full_client");
    // Context is looked up under the name "app.di.ModuleMarker", so an unnamed Context binding
    // such as ActivityModule's does not satisfy it.
    instance.context = scope.getInstance(Context.class, "app.di.ModuleMarker");
    instance.userSession = scope.getInstance(AppStatusChecker.class);
    instance.endPoint = scope.getInstance(String.class, "end_point");
    instance.gson = scope.getInstance(Gson.class);
    instance.config = scope.getInstance(XmlConfig.class);
    instance.apiKey = scope.getInstance(String.class, "api_key");
  }
}
