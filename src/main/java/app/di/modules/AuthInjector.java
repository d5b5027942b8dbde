/*
 * Sets the nscRepository field of an NscIdProviderFactory from the scope, looked up by type with
 * no name.
 */
package app.di.modules;

import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthInjector implements MemberInjector<RepositoryModule.NscIdProviderFactory> {
  @Override
  public void inject(RepositoryModule.NscIdProviderFactory instance, Scope scope) {
    instance.nscRepository = scope.getInstance(NscRepository.class);
  }
}
