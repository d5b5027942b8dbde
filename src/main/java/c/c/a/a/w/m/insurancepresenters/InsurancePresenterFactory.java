/*
 * Toothpick factory that builds an InsurancePresenter from five dependencies looked up in the
 * given scope. Both annotation flags return false, so the factory asks Toothpick for no scope
 * caching of the presenter, and getTargetScope returns the scope it was given.
 */
package c.c.a.a.w.m.insurancepresenters;

import app.guest.data.CarDataSource;
import app.insurance.data.InsuranceRepository;
import app.services.presenter.ServicesPresenter;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class InsurancePresenterFactory implements Factory<InsurancePresenter>  {

    @Override
    public InsurancePresenter createInstance(Scope scope) {
        getTargetScope(scope);
        // Arguments follow constructor order: dealer service, services presenter, user store, car
        // data source, insurance repository.
        return new InsurancePresenter(
            scope.getInstance(DealerService2.class),
            scope.getInstance(ServicesPresenter.class),
            scope.getInstance(UserStore.class),
            scope.getInstance(CarDataSource.class),
            scope.getInstance(InsuranceRepository.class)
        );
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
