/*
 * Builds a NewDealerProvider with its no-argument constructor and fills its four fields through
 * NewDealerInjector before returning it. It declares no scope annotations and takes the requesting
 * scope as its target.
 */
package app.shop.di;

import app.shop.di.DealerModule.NewDealerProvider;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NewDealerFactory
    implements  Factory<NewDealerProvider> {
  private  MemberInjector<NewDealerProvider> injector = new NewDealerInjector();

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
  public   NewDealerProvider 
    createInstance(Scope scope) {
     getTargetScope(scope);
    NewDealerProvider instance =  new NewDealerProvider();

    injector.inject(instance, scope);
    return instance;
  }
}
