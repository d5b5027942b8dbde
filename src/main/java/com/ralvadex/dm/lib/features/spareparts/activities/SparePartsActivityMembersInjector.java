package com.ralvadex.dm.lib.features.spareparts.activities;

import app.spareparts.nav.SparePartsNavigator;
import app.spareparts.ui.SparePartsRequestPresenter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import m.e_2;
import m.f_2;

/**
 * {@link e_2} создан для {@link SparePartsActivity} и
 * отвечает за предоставление зависимостей в существующий экземпляр.
 */
public final class SparePartsActivityMembersInjector implements e_2<SparePartsActivity> {

    private e_2 baseMembersInjector = new ActivityInjector();

    @Override
    public void inject(SparePartsActivity target, f_2 scope) {
        // Base activity fields are injected first, then the fields for this screen.
        baseMembersInjector.inject(target, scope);
        // Both fields are package-private, so this injector has to stay in the same package as the
        // activity.
        target.presenter = scope.a(SparePartsRequestPresenter.class);
        target.navigator = scope.a(SparePartsNavigator.class);

    }
}
