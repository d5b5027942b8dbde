package app.di.modules;

import com.google.gson.Gson;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ClientConfigInjector implements MemberInjector<ApiModule.ChatApiProvider> {
  @Override
  public void inject(ApiModule.ChatApiProvider instance, Scope scope) {
    // Uses the "full_client" binding, which differs from the "base_client" used by
    // AppVersionApiProvider.
    instance.client = scope.getInstance(okhttp3.OkHttpClient.class, "full_client");
    instance.endPoint = scope.getInstance(String.class, "end_point");
    instance.gson = scope.getInstance(Gson.class);
  }
}
