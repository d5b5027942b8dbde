/*
 * Toothpick factory for the telematics navigator. It fetches the BaseActivity from the scope it
 * receives and hands it to the navigator's constructor.
 */
package com.prisator.telematics.routing;

import toothpick.Factory;
import toothpick.Scope;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public final class HondaTelematicsNavigator$$Factory implements Factory<HondaTelematicsNavigator> {
    @Override
    public boolean hasScopeAnnotation() {
        // With neither a scope annotation nor a singleton flag, Toothpick does not bind the
        // navigator to a scope, and each createInstance call builds a new one.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public  HondaTelematicsNavigator createInstance(Scope scope) {
        Scope targetScope = this.getTargetScope(scope);
        BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
        return new HondaTelematicsNavigator(baseActivity);
    }
}
