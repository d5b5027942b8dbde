/*
 * Toothpick factory for SelectDealerPresenter. It resolves the five constructor dependencies from
 * the scope and builds the presenter. Then SelectDealerMembersInjector fills analytics and the
 * registration presenter. Because that registration presenter also comes from this scope, the
 * dealer step works with whichever instance the scope yields. With both annotation flags false and
 * the scope passed through, the presenter is made in the requesting scope.
 */
package com.ralvadex.dm.lib.features.testdrive.registration;

import app.guest.data.CarDataSource;
import app.location.AuthSession;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectDealerPresenterFactory implements Factory<SelectDealerPresenter> {
    private MemberInjector<SelectDealerPresenter> membersInjector = new SelectDealerMembersInjector();

    public SelectDealerPresenterFactory() {
    }

    @Override
    public final boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public final boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public final Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public final SelectDealerPresenter createInstance(Scope scope) {
        // getTargetScope returns its argument, so scope is unchanged here.
        scope = getTargetScope(scope);
        BaseActivity baseActivity = scope.getInstance(BaseActivity.class);
        DealersRepository dealersRepository = scope.getInstance(DealersRepository.class);
        CarDataSource carDataSource = scope.getInstance(CarDataSource.class);
        AuthSession authSession = scope.getInstance(AuthSession.class);
        ScreenPresenter screenPresenter = scope.getInstance(ScreenPresenter.class);
        // The constructor is protected, and this call compiles because the factory sits in the
        // same package.
        SelectDealerPresenter selectDealerPresenter = new SelectDealerPresenter(baseActivity, dealersRepository, carDataSource, authSession, screenPresenter);
        // Until this call, analytics and presenter are null, so init, onBackPressed and the fetch
        // hooks would throw if they ran earlier.
        this.membersInjector.inject(selectDealerPresenter, scope);
        return selectDealerPresenter;
    }
}
