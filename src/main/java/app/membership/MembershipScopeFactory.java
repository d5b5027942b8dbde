package app.membership;

import app.di.modules.AppResources;
import app.consents.data.ConsentsRepository;
import serverconfig.sync.ServerConfigSource;

import com.ralvadex.dm.lib.features.membership.data.repositories.MembershipRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

import m.a_2;
import m.f_2;

/**
 * Builds a MembershipInteractor from whatever the given scope resolves for each constructor
 * dependency; it is not tied to a scope of its own.
 */
public final class MembershipScopeFactory implements a_2<MembershipInteractor> {
  @Override
  public MembershipInteractor createInstance(f_2 scope) {
    getTargetScope(scope);
    MembershipRepository membershipRepository = scope.a(MembershipRepository.class);
    UserStore userStore = scope.a(UserStore.class);
    UserVehicle userVehicle = scope.a(UserVehicle.class);
    ServerConfigSource serverConfig = scope.a(ServerConfigSource.class);
    // The enabled flag is resolved by the bare Boolean type, so whichever Boolean binding the
    // scope holds is what the interactor reports.
    Boolean enabled = scope.a(Boolean.class);
    ConsentsRepository consentsRepository = scope.a(ConsentsRepository.class);
    AppResources appResources = scope.a(AppResources.class);
    return new MembershipInteractor(membershipRepository, userStore, userVehicle, serverConfig,
        enabled, consentsRepository, appResources);
  }

  @Override
  public f_2 getTargetScope(f_2 scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Returning false here means a new interactor is built on each request unless the binding
    // itself is marked singleton.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
