/*
 * Toothpick factory that resolves the BaseActivity from the given scope and passes it to the
 * settings navigator, with no member injection step. It can call the protected constructor because
 * it shares the navigator's package. It reports no scope or singleton annotation, so each call
 * builds a new navigator.
 */
package com.prisator.settings.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaSettingsNavigator$$Factory implements Factory<HondaSettingsNavigator> {
    @Override
    public HondaSettingsNavigator createInstance(Scope scope) {
        Scope parentScope = getTargetScope(scope);
        BaseActivity baseActivity = parentScope.getInstance(BaseActivity.class);
        HondaSettingsNavigator target = new HondaSettingsNavigator(baseActivity);
        return target;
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
