/*
 * Creates a ModelStateProvider for Toothpick. createInstance builds an empty provider and has
 * ModelStateInjector fill it from the passed scope before returning it. With no scope or singleton
 * annotation declared, every call returns a new provider.
 */
package app.auth.inject;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ModelStateFactory
  implements Factory<ModelStateModule.ModelStateProvider> {

  private MemberInjector<ModelStateModule.ModelStateProvider> injector =
    new ModelStateInjector();

  @Override public ModelStateModule.ModelStateProvider createInstance(Scope scope) {
    getTargetScope(scope);
    ModelStateModule.ModelStateProvider target =
      new ModelStateModule.ModelStateProvider();
    MemberInjector<ModelStateModule.ModelStateProvider> injector =
      this.injector;
    // Injection runs before the return, so get() on the result already yields the presenter.
    injector.inject(target, scope);
    return target;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
