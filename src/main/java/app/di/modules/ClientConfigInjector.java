package app.di.modules;

import com.google.gson.Gson;

import m.e_2;
import m.f_2;

public final class ClientConfigInjector implements e_2<ApiModule.QzServiceProvider> {
  @Override
  public void inject(ApiModule.QzServiceProvider instance, f_2 scope) {
    // Uses the "full_client" binding, which differs from the "base_client" used by
    // NetworkGServiceProvider.
    instance.client = scope.a(g.x.class, "full_client");
    instance.endPoint = scope.a(String.class, "end_point");
    instance.gson = scope.a(Gson.class);
  }
}
