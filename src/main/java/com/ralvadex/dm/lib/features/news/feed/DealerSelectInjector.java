/*
 * Toothpick member injector for DealerSelectViewModel that sets nothing, since the view model
 * takes all its dependencies through its constructor.
 */
package com.ralvadex.dm.lib.features.news.feed;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector of DealerSelectViewModel for the factories of its subclasses. The view model
 * and its base classes get everything through their constructors, so there is nothing to set.
 */
public final class DealerSelectInjector implements MemberInjector<DealerSelectViewModel> {

    @Override
    public void inject(DealerSelectViewModel target, Scope scope) {
    }
}
