package app.di.modules;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ClientVariantMembersInjector implements MemberInjector<ApiModule.NetworkEServiceProvider> {
  @Override
  public void inject(ApiModule.NetworkEServiceProvider target, Scope scope) {
    // The named lookups must match the binding names exactly, since a mismatch is only reported
    // when injection runs.
    target.client = scope.getInstance(g.x.class, "full_client");
    target.endPoint = scope.getInstance(java.lang.String.class, "end_point");
    target.gson = scope.getInstance(com.google.gson.Gson.class);
  }
}
