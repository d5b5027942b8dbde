/*
 * Toothpick factory that creates a HondaConsentNavigator from the BaseActivity found in the
 * requesting scope. It uses that scope as given and neither scopes nor caches the result, so each
 * request builds a new navigator.
 */
package com.prisator.consents.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaConsentNavigator$$Factory implements Factory<HondaConsentNavigator> {
    @Override
    public HondaConsentNavigator createInstance(Scope scope) {
        Scope target = getTargetScope(scope);
        HondaConsentNavigator instance = new HondaConsentNavigator(target.getInstance(BaseActivity.class));
        return instance;
    }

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
}
