package app.auth.flow;

import app.consents.data.ConsentsRepository;
import app.core2.RsaKeyStore;

import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.f_2;

/**
 * Factory implementing {@link m.a_2} that creates {@link app.auth.flow.SignUpPresenter2} instances from a scope.
 */
public final class ProfileSignUpPresenterFactory implements a_2<app.auth.flow.SignUpPresenter2> {
    /**
     * Returns the given scope unchanged.
     *
     * @param scope current scope
     * @return the same scope
     */
    @Override
    public f_2 getTargetScope(f_2 scope) {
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
    public app.auth.flow.SignUpPresenter2 createInstance(f_2 scope) {
        // Builds the profile sign-up presenter; no scope caching, so each call yields a fresh
        // instance with dependencies in constructor order.
        final f_2 targetScope = getTargetScope(scope);
        return new app.auth.flow.SignUpPresenter2(
                targetScope.a(AuthRepo.class),
                targetScope.a(UserStore.class),
                targetScope.a(NscRepository.class),
                targetScope.a(ConsentsRepository.class),
                targetScope.a(RsaKeyStore.class));
    }
}
