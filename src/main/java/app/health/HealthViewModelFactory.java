package app.health;

import com.ralvadex.dm.lib.features.health.repositories.HealthRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.f_2;

public final class HealthViewModelFactory implements a_2<HealthViewModel>{

  @Override
  public HealthViewModel createInstance(f_2 scope) {
    getTargetScope(scope);
    // Each call builds a new view model from the scope's user store and health repository; with
    // both scope flags false, nothing here caches the instance.
    return new HealthViewModel(scope.a(UserStore.class), scope.a(HealthRepository.class));
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return (false);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return (false);
  }
}
