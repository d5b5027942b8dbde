package app.di.modules;

import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import m.e_2;
import m.f_2;

public final class AuthInjector implements e_2<RepositoryModule.NscIdProviderFactory> {
  @Override
  public void inject(RepositoryModule.NscIdProviderFactory instance, f_2 scope) {
    instance.nscRepository = scope.a(NscRepository.class);
  }
}
