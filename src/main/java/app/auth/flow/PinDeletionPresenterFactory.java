package app.auth.flow;

import android.content.Context;

import app.core2.RsaKeyStore;

import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.AuthUsersMeRepo;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;

import toothpick.Scope;

/**
 * Factory implementing {@link toothpick.Factory} that creates {@link app.auth.flow.PinDeletionPresenter} instances from a scope.
 */
public final class PinDeletionPresenterFactory implements toothpick.Factory<app.auth.flow.PinDeletionPresenter> {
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
     * Produces instances of the {@link app.auth.flow.PinDeletionPresenter} class
     *
     * @param scope currently opened scope
     * @return provided instance
     */
    @Override
    public app.auth.flow.PinDeletionPresenter createInstance(Scope scope) {
        // The Context is looked up under a named qualifier; the other dependencies by type only.
        final Scope targetScope = getTargetScope(scope);
        return new app.auth.flow.PinDeletionPresenter(
                targetScope.getInstance(android.content.Context.class, "app.di.ModuleMarker"),
                targetScope.getInstance(AuthRepo.class),
                targetScope.getInstance(AuthUsersMeRepo.class),
                targetScope.getInstance(NscRepository.class),
                targetScope.getInstance(RsaKeyStore.class));
    }
}
