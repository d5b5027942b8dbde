package app.booking.select;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds ServicesListViewModel from a scope: constructor arguments first, then the public fields
 * through the members injector.
 */
public final class ServicesInjectorFactory implements a_2<ServicesListViewModel> {

    private e_2<ServicesListViewModel> membersInjector = new ServicesMembersInjector();

    @Override public ServicesListViewModel createInstance(f_2 scope) {
        // The target scope is the given scope itself.
        scope = getTargetScope(scope);
        BaseActivity baseActivity = scope.a(BaseActivity.class);
        ServicesPresenter servicesPresenter = scope.a(ServicesPresenter.class);
        ServicesListViewModel instance = new ServicesListViewModel(baseActivity, servicesPresenter);
        // Fields are injected after construction, so the constructor must not use analytics,
        // userStore or router.
        membersInjector.inject(instance, scope);
        return instance;
    }

    @Override public f_2 getTargetScope(f_2 scope) {
        return scope;
    }

    /**
     * Both flags are false, so a new instance is made on every request rather than cached in a
     * scope.
     */
    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
