package app.calnevo.viewmodel;

import app.consents.data.ConsentsRepository;

import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.repositories.ProofOfOwnershipRepository;

import m.a_2;
import m.f_2;

/**
 * Each call builds a new view model from the scope's bindings; "checkConsents" must be bound under
 * that name.
 */
public final class ProofOfOwnershipViewModelFactory implements a_2<ProofOfOwnershipViewModel> {
    @Override
    public ProofOfOwnershipViewModel createInstance(f_2 scope) {
        getTargetScope(scope);
        ProofOfOwnershipRepository proofOfOwnershipRepository = scope.a(ProofOfOwnershipRepository.class);
        UserStore userStore = scope.a(UserStore.class);
        UserVehicle userVehicle = scope.a(UserVehicle.class);
        // The name separates this Boolean from the other Boolean bindings in the same scope, such
        // as "fromCarConnection".
        Boolean checkConsents = scope.a(Boolean.class, "checkConsents");
        ConsentsRepository consentsRepository = scope.a(ConsentsRepository.class);
        return new ProofOfOwnershipViewModel(proofOfOwnershipRepository, userStore, userVehicle, checkConsents, consentsRepository);
    }

    @Override
    public f_2 getTargetScope(f_2 scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
