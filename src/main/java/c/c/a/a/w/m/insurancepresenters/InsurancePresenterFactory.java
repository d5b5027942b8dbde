package c.c.a.a.w.m.insurancepresenters;

import app.guest.data.CarDataSource;
import app.insurance.data.InsuranceRepository;
import app.services.presenter.ServicesPresenter;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.f_2;

/**
 * Creates a new presenter on every call; no scope annotation and no singleton, so each lookup gets
 * its own attachments list.
 */
public final class InsurancePresenterFactory implements a_2<InsurancePresenter>  {

    @Override
    public InsurancePresenter createInstance(f_2 scope) {
        getTargetScope(scope);
        // The arguments are resolved in constructor order; ServicesPresenter goes to the
        // superclass and is not stored in a field here.
        return new InsurancePresenter(
            scope.a(DealerService2.class),
            scope.a(ServicesPresenter.class),
            scope.a(UserStore.class),
            scope.a(CarDataSource.class),
            scope.a(InsuranceRepository.class)
        );
    }

    @Override
    public f_2 getTargetScope(f_2 scope) {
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
