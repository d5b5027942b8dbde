/*
 * Toothpick factory for MyCarPresenter. It takes a Context from the scope for the constructor,
 * then lets MyCarPresenterInjector set the formatter, so the presenter is complete only once
 * createInstance returns.
 */
package com.ralvadex.dm.lib.features.rcc.ui.mycar;

import android.content.Context;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyCarPresenterFactory implements Factory<MyCarPresenter> {
  private MemberInjector<MyCarPresenter> injector;

  public MyCarPresenterFactory() {
    injector = new MyCarPresenterInjector();
  }

  @Override
  public MyCarPresenter createInstance(Scope scope) {
      scope = getTargetScope(scope);
      // The Context comes from the scope returned by getTargetScope, which is the argument
      // unchanged.
      final MyCarPresenter targetInstance = new MyCarPresenter(scope.getInstance(Context.class));
      injector.inject(targetInstance, scope);
      return targetInstance;
  }

    @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

    @Override
  public boolean hasScopeAnnotation() {
    // No scope annotation and no singleton, so each call creates a new presenter.
    return false;
  }

    @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
