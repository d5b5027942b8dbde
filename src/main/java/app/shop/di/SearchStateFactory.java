/*
 * Constructs a SearchStateProvider and injects its single field through SearchStateInjector before
 * returning it. It reports no scope annotations and takes the scope passed in as its target, so
 * resolution happens in the caller's scope.
 */
package app.shop.di;

import app.shop.di.DealerModule.SearchStateProvider;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchStateFactory
    implements  Factory<SearchStateProvider> {
  private  MemberInjector<SearchStateProvider> injector = new SearchStateInjector();

  @Override
  public  boolean 
    hasScopeAnnotation() {
    return false;
  }

  @Override
  public  boolean 
    hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public  Scope 
    getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public   SearchStateProvider 
    createInstance(Scope scope) {
     getTargetScope(scope);
    SearchStateProvider instance =  new SearchStateProvider();

    injector.inject(instance, scope);
    return instance;
  }
}
