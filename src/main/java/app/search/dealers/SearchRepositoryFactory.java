package app.search.dealers;

import app.search.api.SearchApi;

import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;

import m.a_2;
import m.f_2;

/**
 * Builds a new repository for each request, because it is neither scoped nor a singleton. It pulls
 * the API and the NSC id provider from the given scope.
 */
public final class SearchRepositoryFactory implements a_2<SearchRepositoryImpl> {
  public SearchRepositoryFactory() {
  }

  @Override
  public SearchRepositoryImpl createInstance(f_2 scope) {
    // The return value is ignored. The instance is always created in the scope that was passed in.
    this.getTargetScope(scope);
    SearchApi searchApi_1 = scope.a(SearchApi.class);
    NscIdProvider nscIdProvider_2 = scope.a(NscIdProvider.class);
    return new SearchRepositoryImpl(searchApi_1, nscIdProvider_2);
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
