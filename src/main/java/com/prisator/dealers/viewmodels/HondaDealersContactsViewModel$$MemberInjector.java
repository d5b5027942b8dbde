package com.prisator.dealers.viewmodels;

import com.ralvadex.dm.lib.features.profile.UserStore;

import m.e_2;
import m.f_2;

/**
 * Sets the public userStore field from the scope. This runs after the constructor.
 */
public final class HondaDealersContactsViewModel$$MemberInjector implements e_2<HondaDealersContactsViewModel> {
  @Override public void inject(HondaDealersContactsViewModel target, f_2 scope) {
    target.userStore = scope.a(UserStore.class);
  }
}
