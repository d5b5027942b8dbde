package app.telematics.feed;

import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;

import m.a_2;

/**
 * Builds a new FeedDataSourceImpl on each request, since it declares neither a scope nor a
 * singleton.
 */
public final class FeedDataSourceFactory implements a_2<FeedDataSourceImpl> {
  @Override
  public FeedDataSourceImpl createInstance(m.f_2 scope) {
    m.f_2 targetScope = (m.f_2)getTargetScope(scope);
    RccApi RccApi = (RccApi) targetScope.a(RccApi.class);
    UserStore UserStore = (UserStore) targetScope.a(UserStore.class);
    // The Context is looked up under a name as well as a type, so a binding of Context with
    // another name won't match.
    android.content.Context Context = (android.content.Context) targetScope.a(android.content.Context.class, "c.c.a.a.u.m.a");
    return new FeedDataSourceImpl(RccApi, UserStore, Context);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public m.f_2 getTargetScope(m.f_2 scope) {
      return scope;
  }
}
