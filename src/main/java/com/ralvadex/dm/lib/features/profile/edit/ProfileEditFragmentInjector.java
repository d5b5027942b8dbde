/*
 * Injects a ProfileEditFragment: FragmentInjector fills the inherited fields first, then the
 * fragment takes whatever ProfileViewModel2 instance the same scope returns.
 */
package com.ralvadex.dm.lib.features.profile.edit;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.profile.viewmodel.ProfileViewModel2;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileEditFragmentInjector implements MemberInjector<ProfileEditFragment> {
  private MemberInjector baseInjector = new FragmentInjector();

  @Override public void inject(ProfileEditFragment target, Scope scope) {
    baseInjector.inject(target, scope);
    target.viewModel = scope.getInstance(ProfileViewModel2.class);
  }

}
