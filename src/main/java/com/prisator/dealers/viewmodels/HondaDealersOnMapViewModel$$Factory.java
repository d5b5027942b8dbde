/*
 * Toothpick factory for HondaDealersOnMapViewModel. It resolves the activity, dealer repository,
 * NSC id provider and screen presenter from the scope and passes them to the constructor in that
 * order. It then runs field injection on the new object before returning it.
 */
package com.prisator.dealers.viewmodels;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.auth.data.NscIdProvider;
import com.ralvadex.dm.lib.features.dealers.fake.DealersRepository;
import com.ralvadex.dm.lib.features.dealers.search.DealersViewModelMembersInjector;
import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;

import app.navigation.ScreenPresenter;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaDealersOnMapViewModel$$Factory implements Factory<com.prisator.dealers.viewmodels.HondaDealersOnMapViewModel> {

    /**
     * Typed for DealerMapFragment, the superclass, so it fills fields declared at that level.
     */
    private MemberInjector<DealerMapFragment> membersInjector = new DealersViewModelMembersInjector();

    @Override
  public HondaDealersOnMapViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);

    BaseActivity activity = scope.getInstance(BaseActivity.class);
    DealersRepository dealersQuery = scope.getInstance(DealersRepository.class);
    NscIdProvider nscIdProvider = scope.getInstance(NscIdProvider.class);
    ScreenPresenter screenPresenter = scope.getInstance(ScreenPresenter.class);
    final com.prisator.dealers.viewmodels.HondaDealersOnMapViewModel component =
      new com.prisator.dealers.viewmodels.HondaDealersOnMapViewModel(
        activity,
        dealersQuery,
        nscIdProvider,
        screenPresenter
      );

    // Runs after construction, so injected fields are not yet set while the constructor runs.
    membersInjector.inject(component, scope);

    return component;
  }

  /**
   * Returns the caller's scope unchanged, since the class reports no scope annotation.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With both flags false the instance is not cached as a singleton in the scope.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
