/*
 * Toothpick factory that builds ProofOfOwnershipViewModel by reading its five constructor
 * arguments from the given scope. The check-consents flag is looked up by the name
 * "checkConsents", which matches the named binding in ProofOfOwnershipScope; an unnamed Boolean
 * lookup would not match it. The factory uses the scope as passed and reports no scope or
 * singleton annotation.
 */
package app.calnevo.viewmodel;

import app.consents.data.ConsentsRepository;

import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.repositories.ProofOfOwnershipRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ProofOfOwnershipViewModelFactory implements Factory<ProofOfOwnershipViewModel> {
    @Override
    public ProofOfOwnershipViewModel createInstance(Scope scope) {
        getTargetScope(scope);
        ProofOfOwnershipRepository proofOfOwnershipRepository = scope.getInstance(ProofOfOwnershipRepository.class);
        UserStore userStore = scope.getInstance(UserStore.class);
        UserVehicle userVehicle = scope.getInstance(UserVehicle.class);
        // The name string must stay identical to the one used in ProofOfOwnershipScope.
        Boolean checkConsents = scope.getInstance(Boolean.class, "checkConsents");
        ConsentsRepository consentsRepository = scope.getInstance(ConsentsRepository.class);
        return new ProofOfOwnershipViewModel(proofOfOwnershipRepository, userStore, userVehicle, checkConsents, consentsRepository);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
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
