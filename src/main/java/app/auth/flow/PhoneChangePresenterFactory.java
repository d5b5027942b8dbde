package app.auth.flow;

import com.ralvadex.dm.lib.features.auth.data.AuthUsersMeRepo;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.f_2;

/**
 * Factory implementing {@link m.a_2} that creates {@link app.auth.flow.PhoneChangePresenter} instances from a scope.
 */
public final class PhoneChangePresenterFactory implements a_2<app.auth.flow.PhoneChangePresenter> {
    /**
     * Returns the given scope unchanged.
     *
     * @param scope current scope
     * @return the same scope
     */
    @Override
    public f_2 getTargetScope(f_2 scope) {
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
    public app.auth.flow.PhoneChangePresenter createInstance(f_2 scope) {
        final f_2 targetScope = getTargetScope(scope);
        return new app.auth.flow.PhoneChangePresenter(
                targetScope.a(AuthUsersMeRepo.class),
                targetScope.a(UserStore.class));
    }
}
