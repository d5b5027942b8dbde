/*
 * Fills the package-private rccApi and userStore fields of an already-built view model from the
 * scope; those fields must not become private.
 */
package com.prisator.evvodex.viewmodels;

import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.api.RccApi;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaListViewModel$$MemberInjector implements MemberInjector<HondaListViewModel> {

    @Override
    public void inject(HondaListViewModel target, Scope scope) {
        target.rccApi = scope.getInstance(RccApi.class);
        target.userStore = scope.getInstance(UserStore.class);
    }

}
