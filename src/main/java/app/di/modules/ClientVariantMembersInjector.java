/*
 * Fills the SearchApiProvider's fields from the scope: the OkHttpClient named full_client, the
 * String named end_point, and the unnamed Gson instance.
 */
package app.di.modules;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ClientVariantMembersInjector implements MemberInjector<ApiModule.SearchApiProvider> {
  @Override
  public void inject(ApiModule.SearchApiProvider target, Scope scope) {
    target.client = scope.getInstance(okhttp3.OkHttpClient.class, "full_client");
    target.endPoint = scope.getInstance(java.lang.String.class, "end_point");
    target.gson = scope.getInstance(com.google.gson.Gson.class);
  }
}
