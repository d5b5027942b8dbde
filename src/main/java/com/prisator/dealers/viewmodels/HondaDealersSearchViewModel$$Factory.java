/*
 * Toothpick factory for HondaDealersSearchViewModel. It resolves seven dependencies from the scope
 * and passes them to the constructor in the order it declares. It then runs field injection on the
 * finished object before handing it back. Both flags are false, so the given scope is used as is
 * and nothing is cached.
 */
package com.prisator.dealers.viewmodels;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapMembersInjector;
import com.ralvadex.dm.lib.features.dealers.search.DealerSearchPresenter;

import app.di.modules.AppResources;
import app.location.AuthSession;
import app.navigation.ScreenPresenter;
import app.search.dealers.SearchRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaDealersSearchViewModel$$Factory implements Factory<com.prisator.dealers.viewmodels.HondaDealersSearchViewModel> {

    /**
     * Typed for DealerSearchPresenter, the superclass, so it fills fields declared at that level.
     */
    private MemberInjector<DealerSearchPresenter> membersInjector = new DealerMapMembersInjector();

    @Override
  public HondaDealersSearchViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);

    // Lookups follow the constructor's parameter order, so a change to that constructor means
    // changing this list and the call below together.
    BaseActivity activity = scope.getInstance(BaseActivity.class);
    ScreenPresenter screenPresenter = scope.getInstance(ScreenPresenter.class);
    AppResources appResources = scope.getInstance(AppResources.class);
    UiMessenger uiMessenger = scope.getInstance(UiMessenger.class);
    SearchRepository searchRepository = scope.getInstance(SearchRepository.class);
    AuthSession authSession = scope.getInstance(AuthSession.class);
    DealersRepository dealersRepository = scope.getInstance(DealersRepository.class);
    final com.prisator.dealers.viewmodels.HondaDealersSearchViewModel component =
      new com.prisator.dealers.viewmodels.HondaDealersSearchViewModel(
        activity,
        screenPresenter,
        appResources,
        uiMessenger,
        searchRepository,
        authSession,
        dealersRepository
      );

    // Must follow the constructor call: injected fields are unset while the constructor runs and
    // can only be filled once the object exists.
    membersInjector.inject(component, scope);

    return component;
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
