/*
 * Toothpick factory that builds a PriceFormatter from the Context and UiMessenger bound in the
 * scope it is given.
 */
package app.price.format;

import android.content.Context;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import toothpick.Factory;
import toothpick.Scope;

public final class PriceFormatterFactory implements Factory<PriceFormatter> {
    @Override
    public PriceFormatter createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        Context context = targetScope.getInstance(Context.class);
        UiMessenger uiMessenger = targetScope.getInstance(UiMessenger.class);
        return new PriceFormatter(context, uiMessenger);
    }

    @Override
    public Scope getTargetScope(Scope registry) {
        // Dependencies are resolved in the requesting scope itself, not in a parent or named
        // scope.
        return registry;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both annotation flags are false, so Toothpick does not tie the factory to a scope or
        // mark it as a singleton in one.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
