/*
 * Sets the public userStore field of the contacts view model from the scope; fetchFavourites reads
 * that field, so this must run before favourites load.
 */
package com.prisator.dealers.viewmodels;

import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaDealersContactsViewModel$$MemberInjector implements MemberInjector<HondaDealersContactsViewModel> {
  @Override public void inject(HondaDealersContactsViewModel target, Scope scope) {
    target.userStore = scope.getInstance(UserStore.class);
  }
}
