/*
 * Creates an ApiModule.GsonProvider with its no-argument constructor. No members injector runs,
 * the scope is not used, and both scope flags are false.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.Scope;

public final class ScopeFreeFactory implements Factory<ApiModule.GsonProvider> {
  @Override
  public ApiModule.GsonProvider createInstance(Scope scope) {
    return new ApiModule.GsonProvider();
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
