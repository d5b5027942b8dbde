/*
 * Toothpick member injector that fills seven fields of a DealerMapFragment by looking up each
 * dependency type in the given scope. DealersPresenterFactory calls it on each new instance after
 * construction. The field names differ from their types: preferences receives the AuthSession,
 * tracker the AppStatusChecker, dealerStorage the DealerService2, and dealerRepository the
 * CarDataSource.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.location.AuthSession;
import app.guest.data.CarDataSource;
import serverconfig.sync.AppStatusChecker;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.auth.data.NscRepository;
import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealersViewModelMembersInjector implements MemberInjector<DealerMapFragment> {
    @Override
    public void inject(DealerMapFragment injectee, Scope scope) {
        injectee.dealersRepository = scope.getInstance(DealersRepository.class);
        injectee.dealerStorage = scope.getInstance(DealerService2.class);
        injectee.preferences = scope.getInstance(AuthSession.class);
        injectee.uiHelper = scope.getInstance(UiMessenger.class);
        injectee.tracker = scope.getInstance(AppStatusChecker.class);
        injectee.nscRepository = scope.getInstance(NscRepository.class);
        injectee.dealerRepository = scope.getInstance(CarDataSource.class);
    }
}
