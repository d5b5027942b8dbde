package com.prisator.settings.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

/**
 * Creates a new navigator for each call from the activity in the given scope; the result is never
 * cached.
 */
public final class HondaSettingsNavigator$$Factory implements a_2<HondaSettingsNavigator> {
    @Override
    public HondaSettingsNavigator createInstance(f_2 scope) {
        // getTargetScope returns the given scope unchanged, so the activity comes from the
        // caller's scope.
        f_2 parentScope = getTargetScope(scope);
        BaseActivity baseActivity = parentScope.a(BaseActivity.class);
        HondaSettingsNavigator target = new HondaSettingsNavigator(baseActivity);
        return target;
    }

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
}
