/*
 * Creates a CryptoHelperProvider directly. The provider has no injected fields, so no members
 * injector runs and the scope argument is ignored.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.Scope;

public final class CryptoHelperProviderFactory implements Factory<AppModule.CryptoHelperProvider> {
  @Override
  public AppModule.CryptoHelperProvider createInstance(Scope scope) {
    return new AppModule.CryptoHelperProvider();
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
