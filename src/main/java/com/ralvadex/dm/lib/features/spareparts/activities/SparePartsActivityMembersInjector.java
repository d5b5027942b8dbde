/*
 * Fills a SparePartsActivity from a Toothpick scope. The shared ActivityInjector runs first on the
 * same target and scope, and then the presenter and navigator are fetched from the scope and
 * assigned.
 */
package com.ralvadex.dm.lib.features.spareparts.activities;

import app.spareparts.nav.SparePartsNavigator;
import app.spareparts.ui.SparePartsRequestPresenter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * {@link MemberInjector} создан для {@link SparePartsActivity} и
 * отвечает за предоставление зависимостей в существующий экземпляр.
 */
public final class SparePartsActivityMembersInjector implements MemberInjector<SparePartsActivity> {

    private MemberInjector baseMembersInjector = new ActivityInjector();

    @Override
    public void inject(SparePartsActivity target, Scope scope) {
        baseMembersInjector.inject(target, scope);
        // Direct assignment works because the target's fields are package-private and this class
        // shares their package.
        target.presenter = scope.getInstance(SparePartsRequestPresenter.class);
        target.navigator = scope.getInstance(SparePartsNavigator.class);

    }
}
