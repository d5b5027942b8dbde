/*
 * Builds the employees navigator for the activity found in the requesting scope; a new one is made
 * on every call and nothing is cached.
 */
package app.employee.detail.navigation;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds the employees navigator for the activity found in the scope; a new one on each call.
 */
public final class Navigator$$Factory implements Factory<Navigator> {
    @Override
    public Navigator createInstance(Scope scope) {
        // The navigator is tied to the scope's BaseActivity, so it can only be resolved where an
        // activity is bound.
        return new Navigator(scope.getInstance(BaseActivity.class));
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
