package app.auth.flow;

import com.ralvadex.dm.lib.features.auth.data.AuthUsersMeRepo;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Scope;

/**
 * Factory implementing {@link toothpick.Factory} that creates {@link app.auth.flow.PhoneChangePresenter} instances from a scope.
 */
public final class PhoneChangePresenterFactory implements toothpick.Factory<app.auth.flow.PhoneChangePresenter> {
    /**
     * Returns the given scope unchanged.
     *
     * @param scope current scope
     * @return the same scope
     */
    @Override
    public Scope getTargetScope(Scope scope) {
        // Instances are not cached in any scope; each request builds a new presenter.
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
     * Produces instances of the {@link app.auth.flow.PhoneChangePresenter} class
     *
     * @param scope currently opened scope
     * @return provided instance
     */
    @Override
    public app.auth.flow.PhoneChangePresenter createInstance(Scope scope) {
        final Scope targetScope = getTargetScope(scope);
        return new app.auth.flow.PhoneChangePresenter(
                targetScope.getInstance(AuthUsersMeRepo.class),
                targetScope.getInstance(UserStore.class));
    }
}
