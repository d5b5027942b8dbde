package app.auth.flow;

import app.consents.data.ConsentsRepository;
import app.core2.RsaKeyStore;

import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Scope;

/**
 * Factory implementing {@link toothpick.Factory} that creates {@link app.auth.flow.SignUpPresenter2} instances from a scope.
 */
public final class ProfileSignUpPresenterFactory implements toothpick.Factory<app.auth.flow.SignUpPresenter2> {
    /**
     * Returns the given scope unchanged.
     *
     * @param scope current scope
     * @return the same scope
     */
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    /**
     * Produces instances of the {@link app.auth.flow.SignUpPresenter2} class
     *
     * @param scope currently opened scope
     * @return provided instance
     */
    @Override
    public app.auth.flow.SignUpPresenter2 createInstance(Scope scope) {
        // Builds the profile sign-up presenter; no scope caching, so each call yields a fresh
        // instance with dependencies in constructor order.
        final Scope targetScope = getTargetScope(scope);
        return new app.auth.flow.SignUpPresenter2(
                targetScope.getInstance(AuthRepo.class),
                targetScope.getInstance(UserStore.class),
                targetScope.getInstance(NscRepository.class),
                targetScope.getInstance(ConsentsRepository.class),
                targetScope.getInstance(RsaKeyStore.class));
    }
}
