/*
 * Toothpick factory that builds a HealthViewModel. It takes the UserStore and HealthRepository
 * from the given scope and declares no scope or singleton annotation.
 */
package app.health;

import com.ralvadex.dm.lib.features.health.repositories.HealthRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class HealthViewModelFactory implements Factory<HealthViewModel>{

  @Override
  public HealthViewModel createInstance(Scope scope) {
    getTargetScope(scope);
    // Each call constructs a new view model. Sharing one instance depends on the binding, not on
    // this factory.
    return new HealthViewModel(scope.getInstance(UserStore.class), scope.getInstance(HealthRepository.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False means the factory reports no scope annotation on the class.
    return (false);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return (false);
  }
}
