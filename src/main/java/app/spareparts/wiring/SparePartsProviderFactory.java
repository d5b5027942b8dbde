/*
 * Creates a SparePartsModule.SparePartsProvider through its no-argument constructor, then fills
 * its analytics, activity and presenter fields through SparePartsProviderInjector. get() reads
 * those fields, so the provider is usable only after createInstance returns. Each call yields a
 * new provider.
 */
package app.spareparts.wiring;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SparePartsProviderFactory implements Factory<SparePartsModule.SparePartsProvider> {
  private MemberInjector<SparePartsModule.SparePartsProvider> injector = new SparePartsProviderInjector();

  @Override
  public SparePartsModule.SparePartsProvider createInstance(Scope scope) {
    getTargetScope(scope);
    SparePartsModule.SparePartsProvider instance = new SparePartsModule.SparePartsProvider();
    injector.inject(instance, scope);
    return instance;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
