/*
 * Builds a DealerSearchPresenter for Toothpick. createInstance fetches seven collaborators from
 * the scope it is given and passes them to the presenter's constructor. It then lets
 * DealerMapMembersInjector fill in the fields that the constructor does not take. The factory
 * reports no scope or singleton annotation, so each request creates a new presenter.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.di.modules.AppResources;
import app.location.AuthSession;
import app.navigation.ScreenPresenter;
import app.search.dealers.SearchRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerMapFactory implements Factory<DealerSearchPresenter> {

    private MemberInjector<DealerSearchPresenter> membersInjector =
            new DealerMapMembersInjector();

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

    @Override public DealerSearchPresenter createInstance(Scope scope) {
        // getTargetScope returns its argument unchanged, so every lookup below happens in the
        // caller's scope.
        scope = getTargetScope(scope);
        BaseActivity activity = scope.getInstance(BaseActivity.class);
        ScreenPresenter controller = scope.getInstance(ScreenPresenter.class);
        AppResources resources = scope.getInstance(AppResources.class);
        UiMessenger uiMessenger = scope.getInstance(UiMessenger.class);
        SearchRepository searchRepository = scope.getInstance(SearchRepository.class);
        AuthSession preferences = scope.getInstance(AuthSession.class);
        DealersRepository dealersRepository = scope.getInstance(DealersRepository.class);

        DealerSearchPresenter presenter = new DealerSearchPresenter(activity, controller, resources,
                uiMessenger, searchRepository, preferences, dealersRepository);
        // Member injection runs after construction, so injected fields such as carDataSource are
        // still unset while the constructor runs.
        DealerMapFactory.this.membersInjector.inject(presenter, scope);
        return presenter;
    }
}
