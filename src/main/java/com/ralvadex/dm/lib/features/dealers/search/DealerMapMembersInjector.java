package com.ralvadex.dm.lib.features.dealers.search;

import app.guest.data.CarDataSource;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DealerMapMembersInjector
        implements MemberInjector<DealerSearchPresenter> {

    /**
     * Sets the presenter's carDataSource field from the CarDataSource bound in the scope.
     */
    @Override public void inject(DealerSearchPresenter instance, Scope scope) {
        instance.carDataSource = scope.getInstance(CarDataSource.class);
    }
}
