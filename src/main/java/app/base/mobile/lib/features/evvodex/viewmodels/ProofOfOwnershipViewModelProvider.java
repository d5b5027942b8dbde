/*
 * Toothpick factory that creates a new ProofOfOwnershipViewModel per call from the BaseActivity
 * and EvvoDexPresenter in the given scope. Both annotation methods return false, so no instance is
 * kept between calls.
 */
package app.base.mobile.lib.features.evvodex.viewmodels;

import app.evvodex.presenter.EvvoDexPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class ProofOfOwnershipViewModelProvider implements Factory<ProofOfOwnershipViewModel> {

    @Override
    public ProofOfOwnershipViewModel createInstance(Scope scope) {
        // No effect: getTargetScope hands back the same scope.
        getTargetScope(scope);
        ProofOfOwnershipViewModel target = new ProofOfOwnershipViewModel(scope.getInstance(BaseActivity.class),
        scope.getInstance(EvvoDexPresenter.class));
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
