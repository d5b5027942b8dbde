/*
 * Toothpick factory that builds a fresh SearchRepositoryImpl from the SearchApi and NscIdProvider
 * bound in the given scope.
 */
package app.search.dealers;

import app.search.api.SearchApi;

import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchRepositoryFactory implements Factory<SearchRepositoryImpl> {
  public SearchRepositoryFactory() {
  }

  @Override
  public SearchRepositoryImpl createInstance(Scope scope) {
    this.getTargetScope(scope);
    SearchApi searchApi_1 = scope.getInstance(SearchApi.class);
    NscIdProvider nscIdProvider_2 = scope.getInstance(NscIdProvider.class);
    return new SearchRepositoryImpl(searchApi_1, nscIdProvider_2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so the instance is not tied to a scope annotation or kept as a scope
   * singleton; each request builds a new one.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
