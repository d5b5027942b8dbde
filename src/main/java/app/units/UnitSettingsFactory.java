package app.units;

import m.f_2;

/**
 * Hands out a fresh UnitSettingsImpl on every request; it is neither a singleton nor bound to a
 * scope.
 */
public final class UnitSettingsFactory implements m.a_2<UnitSettingsImpl> {

    @Override
    public UnitSettingsImpl createInstance(
            f_2 targetScope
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
    public f_2 getTargetScope(
            f_2 current
    ) {
        // No scope annotation, so the instance lives in whatever scope asked for it.
        return current;
    }

}
