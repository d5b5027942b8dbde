/*
 * Toothpick factory that builds a FeedDataSourceImpl from the given scope, taking RccApi,
 * UserStore and the Context bound under the name app.di.ModuleMarker, which matches the
 * @ModuleMarker qualifier on the constructor's context parameter.
 */
package app.telematics.feed;

import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;

import toothpick.Factory;

public final class FeedDataSourceFactory implements Factory<FeedDataSourceImpl> {
  @Override
  public FeedDataSourceImpl createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    RccApi rccApi = targetScope.getInstance(RccApi.class);
    UserStore userStore = targetScope.getInstance(UserStore.class);
    android.content.Context context = targetScope.getInstance(android.content.Context.class, "app.di.ModuleMarker");
    return new FeedDataSourceImpl(rccApi, userStore, context);
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Both flags are false and getTargetScope returns its argument, so createInstance resolves
    // dependencies in the scope it is given.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
      return scope;
  }
}
