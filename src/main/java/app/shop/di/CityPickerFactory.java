/*
 * Toothpick factory that builds a CityPickerProvider with its no-argument constructor, then fills
 * its fields through CityPickerInjector before returning it. It reports no scope annotations and
 * takes the calling scope as its target.
 */
package app.shop.di;

import app.shop.di.DealerModule.CityPickerProvider;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CityPickerFactory
    implements  Factory<CityPickerProvider> {
  private  MemberInjector<CityPickerProvider> injector = new CityPickerInjector();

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
  public   CityPickerProvider 
    createInstance(Scope scope) {
     getTargetScope(scope);
    CityPickerProvider instance =  new CityPickerProvider();

    injector.inject(instance, scope);
    return instance;
  }
}
