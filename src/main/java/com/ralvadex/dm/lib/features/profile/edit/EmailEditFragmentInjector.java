/*
 * Injects an EmailEditFragment: FragmentInjector first fills the inherited fragment fields, then
 * userStore is resolved from the same scope.
 */
package com.ralvadex.dm.lib.features.profile.edit;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EmailEditFragmentInjector implements MemberInjector<EmailEditFragment> {
  private MemberInjector baseInjector = new FragmentInjector();

  @Override public void inject(EmailEditFragment target, Scope scope) {
    baseInjector.inject(target, scope);
    target.userStore = scope.getInstance(UserStore.class);
  }

}
