package app.core2;

import app.units.UnitSettings;

import m.a_2;
import m.f_2;

/**
 * Creates a new MeasurementConverter on each request, with no scope or singleton caching.
 */
final public class SecondaryProvider implements a_2<MeasurementConverter> {
    @Override
    public MeasurementConverter createInstance( f_2 inject) {
        // The scope is computed but never used; the UnitSettings lookup goes to inject.
        f_2 scope = getTargetScope(inject);
        UnitSettings unitSettings = inject.a(UnitSettings.class);
        return new MeasurementConverter(unitSettings);
    }

    @Override
    public f_2 getTargetScope(f_2 scopeProvider) {
        return scopeProvider;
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
