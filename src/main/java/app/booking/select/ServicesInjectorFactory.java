/*
 * Builds a ServicesListViewModel for Toothpick by taking the activity and ServicesPresenter from
 * the scope as constructor arguments and then letting ServicesMembersInjector fill its public
 * fields. The factory reports no scope annotation, so each createInstance call builds a new
 * instance.
 */
package app.booking.select;

import app.services.presenter.ServicesPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServicesInjectorFactory implements Factory<ServicesListViewModel> {

    private MemberInjector<ServicesListViewModel> membersInjector = new ServicesMembersInjector();

    @Override public ServicesListViewModel createInstance(Scope scope) {
        scope = getTargetScope(scope);
        BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
        ServicesPresenter servicesPresenter = scope.getInstance(ServicesPresenter.class);
        ServicesListViewModel instance = new ServicesListViewModel(baseActivity, servicesPresenter);
        // Field injection runs after the constructor returns, so analytics, userStore and router
        // are still null while the constructor runs.
        membersInjector.inject(instance, scope);
        return instance;
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
