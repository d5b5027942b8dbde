/*
 * Creates a UsedDealerProvider and fills it through UsedDealerInjector before returning it. It
 * reports no scope annotations and takes the calling scope as its target, leaving singleton
 * handling to the binding in DealerModule.
 */
package app.shop.di;

import app.shop.di.DealerModule.UsedDealerProvider;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UsedDealerFactory
    implements  Factory<UsedDealerProvider> {
  private  MemberInjector<UsedDealerProvider> injector = new UsedDealerInjector();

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
  public   UsedDealerProvider 
    createInstance(Scope scope) {
     getTargetScope(scope);
    UsedDealerProvider instance =  new UsedDealerProvider();

    injector.inject(instance, scope);
    return instance;
  }
}
