/*
 * Builds a ProofOfOwnershipFlow for the Toothpick injector by taking the BaseActivity out of the
 * given scope and handing it to the flow's constructor. The scope is used as passed in, and both
 * annotation flags report false, so the flow is not bound as a scoped singleton.
 */
package app.calnevo;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class ProofOfOwnershipFactory implements Factory<ProofOfOwnershipFlow> {

    @Override
    public ProofOfOwnershipFlow createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        BaseActivity activity = targetScope.getInstance(BaseActivity.class);
        ProofOfOwnershipFlow instance = new ProofOfOwnershipFlow(activity);
        return instance;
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
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

}
