/*
 * Toothpick factory building a new UnitSettingsImpl on every request; it reports no scope or
 * singleton annotation, so instances bind in whichever scope asks.
 */
package app.units;

import toothpick.Scope;

public final class UnitSettingsFactory implements toothpick.Factory<UnitSettingsImpl> {

    @Override
    public UnitSettingsImpl createInstance(
            Scope targetScope
    ) {
        return new UnitSettingsImpl();
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(
            Scope current
    ) {
        return current;
    }

}
