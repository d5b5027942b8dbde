/*
 * Injects a NameEditFragment: inherited fields come from FragmentInjector first, then userStore is
 * looked up in the same scope.
 */
package com.ralvadex.dm.lib.features.profile.edit;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NameEditFragmentInjector implements MemberInjector<NameEditFragment> {
  private MemberInjector baseInjector = new FragmentInjector();

  @Override public void inject(NameEditFragment target, Scope scope) {
    baseInjector.inject(target, scope);
    target.userStore = scope.getInstance(UserStore.class);
  }

}
