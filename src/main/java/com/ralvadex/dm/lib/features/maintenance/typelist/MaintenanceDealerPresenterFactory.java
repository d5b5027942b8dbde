/*
 * Toothpick factory for MaintenanceDealerPresenter. It resolves the five constructor dependencies
 * from the given scope, then runs MaintenanceDealerPresenterInjector to fill the field-injected
 * members. It declares no scope annotation and returns the given scope as its target.
 */
package com.ralvadex.dm.lib.features.maintenance.typelist;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import app.navigation.ScreenPresenter;
import app.location.AuthSession;
import app.guest.data.CarDataSource;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MaintenanceDealerPresenterFactory implements Factory<MaintenanceDealerPresenter> {

    private MemberInjector<MaintenanceDealerPresenter> membersInjector;

    @Override
    public Scope getTargetScope(final Scope scope) { return scope; }

    @Override
    public MaintenanceDealerPresenter createInstance(final Scope __scope__) {
        // The result is unused, since getTargetScope returns its argument unchanged.
        getTargetScope(__scope__);
        final MaintenanceDealerPresenter __inst__ = new MaintenanceDealerPresenter(
            __scope__.getInstance(BaseActivity.class)
            , __scope__.getInstance(DealersRepository.class)
            , __scope__.getInstance(CarDataSource.class)
            , __scope__.getInstance(AuthSession.class)
            , __scope__.getInstance(ScreenPresenter.class)
        );
        // Must follow construction; until it runs, detailsPresenter and analytics on the new
        // instance are null.
        membersInjector.inject(__inst__, __scope__);
        return __inst__;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() { return false; }

    @Override
    public boolean hasScopeAnnotation() { return false; }

    public MaintenanceDealerPresenterFactory() {
        this.membersInjector = new MaintenanceDealerPresenterInjector();
    }

}
