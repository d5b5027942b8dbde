package app.base.mobile.lib.features.evvodex.navigation;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory that builds a new EvvoDexFlow for every request; the false annotation flags
 * mean no singleton caching and no scope binding.
 */
public final class EvvoDexFlowProvider implements Factory<EvvoDexFlow> {

    @Override
    public EvvoDexFlow createInstance(Scope scope) {
        // Result is unused; the activity is looked up in the scope that was passed in.
        getTargetScope(scope);
        EvvoDexFlow target = new EvvoDexFlow(scope.getInstance(BaseActivity.class));
        return target;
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
