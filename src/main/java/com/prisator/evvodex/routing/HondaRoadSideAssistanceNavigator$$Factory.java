/*
 * Toothpick factory for the navigator. It takes the BaseActivity from the scope it is given and
 * passes it to the constructor. Both annotation flags are false, and every createInstance call
 * builds a new navigator.
 */
package com.prisator.evvodex.routing;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaRoadSideAssistanceNavigator$$Factory implements Factory<HondaRoadSideAssistanceNavigator> {

    @Override
    public HondaRoadSideAssistanceNavigator createInstance(Scope scope) {
        BaseActivity activity = getTargetScope(scope).getInstance(BaseActivity.class);
        return new HondaRoadSideAssistanceNavigator(activity);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Dependencies are resolved in the scope passed in, not in a parent scope.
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
