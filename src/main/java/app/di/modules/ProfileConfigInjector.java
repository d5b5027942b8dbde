package app.di.modules;

import com.google.gson.Gson;

import m.e_2;
import m.f_2;

public final class ProfileConfigInjector implements e_2<ApiModule.RrServiceProvider> {
  @Override
  public void inject(ApiModule.RrServiceProvider instance, f_2 scope) {
    instance.client = scope.a(g.x.class, "full_client");
    instance.endPoint = scope.a(String.class, "end_point");
    instance.gson = scope.a(Gson.class);
  }
}
