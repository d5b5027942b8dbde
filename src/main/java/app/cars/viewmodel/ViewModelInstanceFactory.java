/*
 * Toothpick factory that builds a new PhoneViewModel on each request from the BaseActivity and
 * ScreenPresenter found in the given scope. It declares no scope or singleton annotation and
 * targets the scope it is given.
 */
package app.cars.viewmodel;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

public final class ViewModelInstanceFactory implements Factory<PhoneViewModel> {
    @Override
    public PhoneViewModel createInstance(Scope scope) {
        getTargetScope(scope);
        BaseActivity activity = scope.getInstance(BaseActivity.class);
        ScreenPresenter screenPresenter = scope.getInstance(ScreenPresenter.class);
        return new PhoneViewModel(activity, screenPresenter);
    }

    @Override
    public boolean hasScopeAnnotation() {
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
}
