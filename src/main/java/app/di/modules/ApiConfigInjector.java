package app.di.modules;

import com.google.gson.Gson;

import m.e_2;
import m.f_2;

public final class ApiConfigInjector implements e_2<ApiModule.NetworkGServiceProvider> {
  @Override
  public void inject(ApiModule.NetworkGServiceProvider instance, f_2 scope) {
    // Unlike the other providers, this one takes "base_client", not "full_client".
    instance.baseClient = scope.a(g.x.class, "base_client");
    instance.gson = scope.a(Gson.class);
    instance.endPoint = scope.a(String.class, "end_point");
    // The String bound as "api_key" goes into the field named authToken.
    instance.authToken = scope.a(String.class, "api_key");
  }
}
