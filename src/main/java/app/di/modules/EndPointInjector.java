/*
 * Gives a NetworkJsonClientProvider only its endPoint, the string bound under "end_point"; no
 * client or Gson is injected here.
 */
package app.di.modules;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EndPointInjector implements MemberInjector<ApiModule.NetworkJsonClientProvider> {
  @Override
  public void inject(ApiModule.NetworkJsonClientProvider instance, Scope scope) {
    instance.endPoint = scope.getInstance(String.class, "end_point");
  }
}
