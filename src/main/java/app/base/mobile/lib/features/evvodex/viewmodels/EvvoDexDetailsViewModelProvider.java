/*
 * Toothpick factory that creates a fresh EvvoDexDetailsViewModel for each createInstance call. It
 * resolves BaseActivity, EvvoDexPresenter and ScreenPresenter from the passed scope, in that
 * constructor order. With both annotation checks false, no instance is cached.
 */
package app.base.mobile.lib.features.evvodex.viewmodels;

import app.navigation.ScreenPresenter;
import app.evvodex.presenter.EvvoDexPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class EvvoDexDetailsViewModelProvider implements Factory<EvvoDexDetailsViewModel> {

    @Override
    public EvvoDexDetailsViewModel createInstance(Scope scope) {
        // getTargetScope returns its argument, so this call changes nothing.
        getTargetScope(scope);
        EvvoDexDetailsViewModel target = new EvvoDexDetailsViewModel(scope.getInstance(BaseActivity.class),
        scope.getInstance(EvvoDexPresenter.class),
        scope.getInstance(ScreenPresenter.class));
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
