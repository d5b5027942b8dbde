/*
 * Fills a MyCarFragment from a Toothpick scope. FragmentInjector sets the base-class fields first,
 * and then MainViewModel and MyCarPresenter are fetched from the same scope.
 */
package com.ralvadex.dm.lib.features.rcc.ui.mycar;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.rcc.ui.main.MainViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyCarFragmentInjector implements MemberInjector<MyCarFragment> {
  private MemberInjector baseInjector;

  public MyCarFragmentInjector() {
    baseInjector = new FragmentInjector();
  }

  @Override
  public void inject(MyCarFragment targetInstance, Scope targetScope) {
    baseInjector.inject(targetInstance, targetScope);
      // Must be set before onCreate, which registers viewModel.
      targetInstance.viewModel = targetScope.getInstance(MainViewModel.class);
      targetInstance.presenter = targetScope.getInstance(MyCarPresenter.class);
  }
}
