/*
 * Sets the view model's package-visible rccApi field from the scope. The factory calls this right
 * after the constructor, and nothing else is injected.
 */
package com.prisator.calnevo.presentation.viewmodels;

import com.ralvadex.dm.lib.features.rcc.api.RccApi;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HondaProofOfOwnershipNotificationViewModel$$MemberInjector implements MemberInjector<com.prisator.calnevo.presentation.viewmodels.HondaProofOfOwnershipNotificationViewModel> {
  @Override public void inject(com.prisator.calnevo.presentation.viewmodels.HondaProofOfOwnershipNotificationViewModel target, Scope scope) {
    target.rccApi = scope.getInstance(RccApi.class);
  }
}
