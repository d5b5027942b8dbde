/*
 * Creates a new CityPickerFragment for Toothpick on each request, bound to the BaseActivity of the
 * requesting scope. Both annotation flags are false, so no instance is cached.
 */
package com.ralvadex.dm.lib.features.profile.viewmodel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class CityPickerProvider implements Factory<CityPickerFragment> {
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

    @Override
    public CityPickerFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
        return new CityPickerFragment(baseActivity);
    }
}
