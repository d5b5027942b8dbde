/*
 * Produces SaveStateProvider instances for Toothpick. Each call creates a provider and runs
 * SaveStateInjector on it against the passed scope before returning it. No scope or singleton
 * annotation is declared, so nothing is cached between calls.
 */
package app.auth.inject;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SaveStateFactory
  implements Factory<SaveStateModule.SaveStateProvider> {

  private MemberInjector<SaveStateModule.SaveStateProvider> injector =
    new SaveStateInjector();

  @Override public SaveStateModule.SaveStateProvider createInstance(Scope scope) {
    getTargetScope(scope);
    SaveStateModule.SaveStateProvider target =
      new SaveStateModule.SaveStateProvider();
    MemberInjector<SaveStateModule.SaveStateProvider> injector = this.injector;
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
