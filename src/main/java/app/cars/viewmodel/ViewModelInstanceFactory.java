package app.cars.viewmodel;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.f_2;

/**
 * Builds PhoneViewModel from the scope's BaseActivity and ScreenPresenter; it is not scoped, so
 * each request gets a new instance.
 */
public final class ViewModelInstanceFactory implements a_2<PhoneViewModel> {
    @Override
    public PhoneViewModel createInstance(f_2 scope) {
        getTargetScope(scope);
        BaseActivity activity = scope.a(BaseActivity.class);
        ScreenPresenter screenPresenter = scope.a(ScreenPresenter.class);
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
    public f_2 getTargetScope(f_2 scope) {
        return scope;
    }
}
