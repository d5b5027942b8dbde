/*
 * Toothpick factory that builds HondaChatSelectDealerViewModel by fetching each of its six
 * constructor arguments from the given scope. It adds no scope of its own, so each createInstance
 * call yields a new view model wired from the caller's scope.
 */
package com.prisator.chat.viewmodels;

import app.guest.data.CarDataSource;
import app.navigation.ScreenPresenter;
import app.location.AuthSession;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaChatSelectDealerViewModel$$Factory implements Factory<HondaChatSelectDealerViewModel> {
    @Override
    public HondaChatSelectDealerViewModel createInstance(Scope scope) {
        Scope target = getTargetScope(scope);
        // Arguments are fetched in the order the constructor declares them.
        HondaChatSelectDealerViewModel instance = new HondaChatSelectDealerViewModel(target.getInstance(BaseActivity.class), target.getInstance(DealersRepository.class), target.getInstance(CarDataSource.class), target.getInstance(AuthSession.class), target.getInstance(ScreenPresenter.class), target.getInstance(NscIdProvider.class));
        return instance;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Returning the scope unchanged means dependencies come from whichever scope asked.
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both flags are false, so Toothpick neither ties the instance to an annotated scope nor
        // keeps it as a singleton.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
