package app.di.modules;

import m.e_2;
import m.f_2;

public final class EndPointInjector implements e_2<ApiModule.NetworkJsonClientProvider> {
  @Override
  public void inject(ApiModule.NetworkJsonClientProvider instance, f_2 scope) {
    // The end point is looked up by name, so a String bound under another name is not used.
    instance.endPoint = scope.a(String.class, "end_point");
  }
}
