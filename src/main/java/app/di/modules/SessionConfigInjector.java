package app.di.modules;

import com.google.gson.Gson;

import m.e_2;
import m.f_2;

public final class SessionConfigInjector implements e_2<ApiModule.NetworkAServiceProvider> {
  @Override
  public void inject(ApiModule.NetworkAServiceProvider instance, f_2 scope) {
    instance.client = scope.a(g.x.class, "full_client");
    instance.endPoint = scope.a(String.class, "end_point");
    instance.gson = scope.a(Gson.class);
  }
}
