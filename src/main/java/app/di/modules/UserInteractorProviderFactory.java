/*
 * Creates a UserInteractorProvider and fills it through UserInteractorMembersInjector, so its get
 * returns the requesting scope's UserStore. Both scope flags are false, leaving caching to
 * RepositoryModule's providesSingletonInScope binding.
 */
package app.di.modules;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserInteractorProviderFactory implements Factory<RepositoryModule.UserInteractorProvider> {
  private MemberInjector<RepositoryModule.UserInteractorProvider> injector;

  public UserInteractorProviderFactory() {
    this.injector = new UserInteractorMembersInjector();
  }

  @Override
  public RepositoryModule.UserInteractorProvider createInstance(Scope scope) {
    // getTargetScope returns the requesting scope unchanged.
    scope = getTargetScope(scope);
    RepositoryModule.UserInteractorProvider target = new RepositoryModule.UserInteractorProvider();
    injector.inject(target, scope);
    return target;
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
