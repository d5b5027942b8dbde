/*
 * Creates a ContactWithDealerProvider through its no-argument constructor and injects its fields
 * through DealerContactInjector right away, so each returned provider has all its fields set. It
 * reports no scope annotations and resolves in the scope it is called with.
 */
package app.shop.di;

import app.shop.di.DealerModule.ContactWithDealerProvider;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerContactFactory
    implements  Factory<ContactWithDealerProvider> {
  private  MemberInjector<ContactWithDealerProvider> injector = new DealerContactInjector();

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
  public   ContactWithDealerProvider 
    createInstance(Scope scope) {
     getTargetScope(scope);
    ContactWithDealerProvider instance =  new ContactWithDealerProvider();

    injector.inject(instance, scope);
    return instance;
  }
}
