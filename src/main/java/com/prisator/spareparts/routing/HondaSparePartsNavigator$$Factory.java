/*
 * Toothpick factory that builds the spare-parts navigator. It takes the BaseActivity from the
 * scope it is given and passes it to the navigator's constructor.
 */
package com.prisator.spareparts.routing;

import toothpick.Factory;
import toothpick.Scope;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public final class HondaSparePartsNavigator$$Factory implements Factory<HondaSparePartsNavigator> {
    @Override
    public boolean hasScopeAnnotation() {
        // Both flags are false, so Toothpick binds the navigator to no scope and createInstance
        // builds a new one on each request.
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
    public  HondaSparePartsNavigator createInstance(Scope scope) {
        Scope targetScope = this.getTargetScope(scope);
        BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
        return new HondaSparePartsNavigator(baseActivity);
    }
}
