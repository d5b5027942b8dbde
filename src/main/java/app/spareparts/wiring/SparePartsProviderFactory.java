package app.spareparts.wiring;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates the result screen provider and injects analytics, activity and controller into it.
 */
public final class SparePartsProviderFactory implements a_2<SparePartsModule.SparePartsProvider> {
  private e_2<SparePartsModule.SparePartsProvider> injector = new SparePartsProviderInjector();

  @Override
  public SparePartsModule.SparePartsProvider createInstance(f_2 scope) {
    // Result ignored; getTargetScope returns its input unchanged.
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
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }
}
