/*
 * Sets four fields of an AppVersionApiProvider by looking each one up in the given Toothpick
 * scope: an OkHttp client, Gson and two strings, with each named binding resolved by its exact
 * name.
 */
package app.di.modules;

import com.google.gson.Gson;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ApiConfigInjector implements MemberInjector<ApiModule.AppVersionApiProvider> {
  @Override
  public void inject(ApiModule.AppVersionApiProvider instance, Scope scope) {
    instance.baseClient = scope.getInstance(okhttp3.OkHttpClient.class, "base_client");
    instance.gson = scope.getInstance(Gson.class);
    instance.endPoint = scope.getInstance(String.class, "end_point");
    instance.apiKey = scope.getInstance(String.class, "api_key");
  }
}
