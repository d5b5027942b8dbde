/*
 * Creates a DealerSelectProvider with its no-argument constructor and injects its fields through
 * DealerSelectInjector before returning it. Both annotation checks return false and the target
 * scope is the calling scope, so the factory adds no scoping of its own.
 */
package app.shop.di;

import app.shop.di.DealerModule.DealerSelectProvider;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerSelectFactory
    implements  Factory<DealerSelectProvider> {
  private  MemberInjector<DealerSelectProvider> injector = new DealerSelectInjector();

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
  public   DealerSelectProvider 
    createInstance(Scope scope) {
     getTargetScope(scope);
    DealerSelectProvider instance =  new DealerSelectProvider();

    injector.inject(instance, scope);
    return instance;
  }
}
