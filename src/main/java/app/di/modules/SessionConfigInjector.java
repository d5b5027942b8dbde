/*
 * Populates a MainApiProvider with the scope's "full_client" OkHttp client, the "end_point" string
 * and Gson, resolving each one when inject is called.
 */
package app.di.modules;

import com.google.gson.Gson;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SessionConfigInjector implements MemberInjector<ApiModule.MainApiProvider> {
  @Override
  public void inject(ApiModule.MainApiProvider instance, Scope scope) {
    instance.client = scope.getInstance(okhttp3.OkHttpClient.class, "full_client");
    instance.endPoint = scope.getInstance(String.class, "end_point");
    instance.gson = scope.getInstance(Gson.class);
  }
}
