package com.ralvadex.dm.lib.features.spareparts.activities;

import m.e_2;
import m.f_2;

/**
 * Экземпляр {@link SparePartsActivityFactory} создан для {@link SparePartsActivity}
 * и отвечает за создание самого экземпляра и внедрение его зависимостей.
 */
public final class SparePartsActivityFactory implements m.a_2<SparePartsActivity> {

    private e_2<SparePartsActivity> membersInjector = new SparePartsActivityMembersInjector();

    /**
     * @return переданное значение {@code scope}.
     */
    @Override public f_2 getTargetScope(f_2 scope) {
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
    @Override public SparePartsActivity createInstance(f_2 scope) {
        // The result is ignored; getTargetScope returns the given scope unchanged.
        getTargetScope(scope);

        SparePartsActivity target = new SparePartsActivity();

        // Dependencies are filled in right after construction, before the activity is returned.
        membersInjector.inject(target, scope);

        return target;
    }
}
