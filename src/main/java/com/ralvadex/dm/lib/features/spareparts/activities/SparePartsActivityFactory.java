package com.ralvadex.dm.lib.features.spareparts.activities;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Экземпляр {@link SparePartsActivityFactory} создан для {@link SparePartsActivity}
 * и отвечает за создание самого экземпляра и внедрение его зависимостей.
 */
public final class SparePartsActivityFactory implements toothpick.Factory<SparePartsActivity> {

    private MemberInjector<SparePartsActivity> membersInjector = new SparePartsActivityMembersInjector();

    /**
     * @return переданное значение {@code scope}.
     */
    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    /**
     * @return новый экземпляр {@link SparePartsActivity} с внедрёнными зависимостями.
     */
    @Override public SparePartsActivity createInstance(Scope scope) {
        // The result is ignored; getTargetScope returns the given scope unchanged.
        getTargetScope(scope);

        SparePartsActivity target = new SparePartsActivity();

        // Dependencies are filled in right after construction, before the activity is returned.
        membersInjector.inject(target, scope);

        return target;
    }
}
