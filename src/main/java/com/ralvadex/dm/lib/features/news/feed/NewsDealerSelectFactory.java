/*
 * Builds a new DealerSelectViewModel on each call from five dependencies resolved in the given
 * Toothpick scope. It reports no scope annotation and no singleton flag, so no instance is kept
 * between requests.
 */
package com.ralvadex.dm.lib.features.news.feed;

import app.guest.data.CarDataSource;
import app.location.AuthSession;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory of DealerSelectViewModel: a new picker per request.
 */
public final class NewsDealerSelectFactory implements Factory<DealerSelectViewModel> {

    @Override
    public DealerSelectViewModel createInstance(Scope scope) {
        // The target scope is the one passed in, so every dependency resolves from the requesting
        // scope.
        scope = getTargetScope(scope);
        return new DealerSelectViewModel(
                scope.getInstance(BaseActivity.class),
                scope.getInstance(DealersRepository.class),
                scope.getInstance(CarDataSource.class),
                scope.getInstance(AuthSession.class),
                scope.getInstance(ScreenPresenter.class));
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
