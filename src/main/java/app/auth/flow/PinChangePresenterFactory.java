package app.auth.flow;

import android.content.Context;

import app.core2.RsaKeyStore;

import com.ralvadex.dm.lib.commons.sys.utils.fingerprint.FingerprintHelper;
import com.ralvadex.dm.lib.features.auth.data.AuthRepo;
import com.ralvadex.dm.lib.features.auth.data.AuthUsersMeRepo;

import toothpick.Scope;

/**
 * Factory implementing {@link toothpick.Factory} that creates {@link app.auth.flow.PinChangePresenter} instances from a scope.
 */
public final class PinChangePresenterFactory implements toothpick.Factory<app.auth.flow.PinChangePresenter> {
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
     * Produces instances of the {@link app.auth.flow.PinChangePresenter} class
     *
     * @param scope currently opened scope
     * @return provided instance
     */
    @Override
    public app.auth.flow.PinChangePresenter createInstance(Scope scope) {
        // Context uses the named qualifier; argument order matches the presenter constructor.
        final Scope targetScope = getTargetScope(scope);
        return new app.auth.flow.PinChangePresenter(
                targetScope.getInstance(android.content.Context.class, "app.di.ModuleMarker"),
                targetScope.getInstance(AuthRepo.class),
                targetScope.getInstance(AuthUsersMeRepo.class),
                targetScope.getInstance(FingerprintHelper.class),
                targetScope.getInstance(RsaKeyStore.class));
    }
}
