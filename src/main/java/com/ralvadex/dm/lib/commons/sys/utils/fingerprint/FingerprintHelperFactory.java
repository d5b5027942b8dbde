/*
 * Builds a DefaultFingerprintHelper for the toothpick injector, taking the Context bound under the
 * name app.di.ModuleMarker and the CryptoHelper from the given scope. A new instance is made on
 * every request because the factory declares no scope or singleton annotation.
 */
package com.ralvadex.dm.lib.commons.sys.utils.fingerprint;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class FingerprintHelperFactory implements Factory<DefaultFingerprintHelper> {

    @Override
    public DefaultFingerprintHelper createInstance(Scope scope) {
        this.getTargetScope(scope);
        final Context context = scope.getInstance(Context.class, "app.di.ModuleMarker");
        final CryptoHelper providesCryptoHelper = scope.getInstance(CryptoHelper.class);
        return new DefaultFingerprintHelper(context, providesCryptoHelper);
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
