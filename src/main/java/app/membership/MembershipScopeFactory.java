/*
 * Toothpick factory that builds a MembershipInteractor by pulling each of its seven dependencies
 * from the given scope and passing them to the constructor. It resolves in the scope it is handed
 * and reports no scope or singleton annotations, so any scoping comes from how the binding is
 * declared.
 */
package app.membership;

import app.di.modules.AppResources;
import app.consents.data.ConsentsRepository;
import serverconfig.sync.ServerConfigSource;

import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import toothpick.Factory;
import toothpick.Scope;

public final class MembershipScopeFactory implements Factory<MembershipInteractor> {
  @Override
  public MembershipInteractor createInstance(Scope scope) {
    // Returns the scope unchanged, so every lookup below is made in the caller's scope.
    getTargetScope(scope);
    MembershipRepository membershipRepository = scope.getInstance(MembershipRepository.class);
    UserStore userStore = scope.getInstance(UserStore.class);
    UserVehicle userVehicle = scope.getInstance(UserVehicle.class);
    ServerConfigSource serverConfig = scope.getInstance(ServerConfigSource.class);
    // Resolved only by type, so the flag is whatever Boolean binding this scope exposes.
    Boolean enabled = scope.getInstance(Boolean.class);
    ConsentsRepository consentsRepository = scope.getInstance(ConsentsRepository.class);
    AppResources appResources = scope.getInstance(AppResources.class);
    return new MembershipInteractor(membershipRepository, userStore, userVehicle, serverConfig,
        enabled, consentsRepository, appResources);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Reports no provides-singleton annotation on the class, leaving reuse to the binding's own
    // scoping.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
