/*
 * Toothpick factory that builds the dashboard navigator. It resolves the BaseActivity from the
 * scope it is given and passes it to the constructor. Because both annotation flags report false,
 * Toothpick neither ties the navigator to a scope nor keeps it as a singleton.
 */
package com.prisator.dashboard.routing;

import toothpick.Factory;
import toothpick.Scope;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public final class HondaDashboardNavigator$$Factory implements Factory<HondaDashboardNavigator>{
@Override
            public HondaDashboardNavigator createInstance(Scope scope) {
                // getTargetScope returns the scope unchanged, so the activity must already be
                // bound in the requesting scope or one of its parents.
                BaseActivity activity = getTargetScope(scope).getInstance(BaseActivity.class);
                HondaDashboardNavigator instance = new HondaDashboardNavigator (activity);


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
