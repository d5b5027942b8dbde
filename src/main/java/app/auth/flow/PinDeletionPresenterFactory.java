package app.auth.flow;

import android.content.Context;

import app.core2.RsaKeyStore;

import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.AuthUsersMeRepo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import m.a_2;
import m.f_2;

/**
 * Factory implementing {@link m.a_2} that creates {@link app.auth.flow.PinDeletionPresenter} instances from a scope.
 */
public final class PinDeletionPresenterFactory implements a_2<app.auth.flow.PinDeletionPresenter> {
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
     * Produces instances of the {@link app.auth.flow.PinDeletionPresenter} class
     *
     * @param scope currently opened scope
     * @return provided instance
     */
    @Override
    public app.auth.flow.PinDeletionPresenter createInstance(f_2 scope) {
        // The Context is looked up under a named qualifier; the other dependencies by type only.
        final f_2 targetScope = getTargetScope(scope);
        return new app.auth.flow.PinDeletionPresenter(
                (Context) targetScope.a(android.content.Context.class, "c.c.a.a.u.m.a"),
                targetScope.a(AuthRepo.class),
                targetScope.a(AuthUsersMeRepo.class),
                targetScope.a(NscRepository.class),
                targetScope.a(RsaKeyStore.class));
    }
}
