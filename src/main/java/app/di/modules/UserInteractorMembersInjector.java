/*
 * Sets UserInteractorProvider's userStore from the scope; the provider then returns it as the
 * UserInteractor.
 */
package app.di.modules;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserInteractorMembersInjector implements MemberInjector<RepositoryModule.UserInteractorProvider> {
  @Override
  public void inject(RepositoryModule.UserInteractorProvider target, Scope scope) {
    target.userStore = scope.getInstance(com.ralvadex.dm.lib.features.profile.UserStore.class);
  }
}
