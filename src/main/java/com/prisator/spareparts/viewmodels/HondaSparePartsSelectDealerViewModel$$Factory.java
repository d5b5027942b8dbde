/*
 * Toothpick factory for the dealer-selection view model. createInstance pulls six dependencies
 * from the given scope and passes them to the constructor in the order it declares. It then runs
 * the SelectDealerPresenter member injector on the new object, so fields that the superclass
 * declares are filled from the same scope. No scope or singleton flag is set, so each request
 * returns a new view model.
 */
package com.prisator.spareparts.viewmodels;

import app.location.AuthSession;
import app.navigation.ScreenPresenter;
import app.guest.data.CarDataSource;
import app.spareparts.ui.SelectDealerInjector;
import app.spareparts.ui.SelectDealerPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaSparePartsSelectDealerViewModel$$Factory implements Factory<HondaSparePartsSelectDealerViewModel> {
    /**
     * Fills the fields declared on SelectDealerPresenter. One injector is kept and reused for
     * every view model this factory creates.
     */
    private MemberInjector<SelectDealerPresenter> memberInjector = new SelectDealerInjector();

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

    @Override
    public HondaSparePartsSelectDealerViewModel createInstance(Scope scope) {
        Scope targetScope = this.getTargetScope(scope);
        BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
        DealersRepository dealersRepository = targetScope.getInstance(DealersRepository.class);
        CarDataSource carDataSource = targetScope.getInstance(CarDataSource.class);
        AuthSession authSession = targetScope.getInstance(AuthSession.class);
        ScreenPresenter screenPresenter = targetScope.getInstance(ScreenPresenter.class);
        NscIdProvider nscIdProvider = targetScope.getInstance(NscIdProvider.class);
        HondaSparePartsSelectDealerViewModel instance = new HondaSparePartsSelectDealerViewModel(baseActivity, dealersRepository, carDataSource, authSession, screenPresenter, nscIdProvider);
        // Member injection runs only after construction, so the constructor and anything it calls
        // cannot yet use the injected superclass fields.
        this.memberInjector.inject(instance, targetScope);
        return instance;
    }
}
