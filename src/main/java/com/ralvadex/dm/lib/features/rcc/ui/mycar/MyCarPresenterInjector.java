package com.ralvadex.dm.lib.features.rcc.ui.mycar;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Sets MyCarPresenter's formatter from the scope; there is no base injector to run first.
 */
public final class MyCarPresenterInjector implements MemberInjector<MyCarPresenter> {

  @Override
  public void inject(MyCarPresenter targetInstance, Scope targetScope) {
    targetInstance.formatter = targetScope.getInstance(UiMessenger.class);
  }
}
