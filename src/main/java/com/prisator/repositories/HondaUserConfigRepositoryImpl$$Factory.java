/*
 * Toothpick factory that builds the unit settings with the no-argument constructor; it needs
 * nothing from the scope, and both annotation flags are false.
 */
package com.prisator.repositories;

import toothpick.Factory;
import toothpick.Scope;

public final class HondaUserConfigRepositoryImpl$$Factory implements Factory<HondaUserConfigRepositoryImpl> {

    @Override
    public HondaUserConfigRepositoryImpl createInstance(Scope scope) {
        HondaUserConfigRepositoryImpl instance = new HondaUserConfigRepositoryImpl();
        return instance;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }


    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }


    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

}
