/*
 * Toothpick factory that builds a new MeasurementConverter from the requesting scope's
 * UnitSettings on each call, and reports no scope annotation.
 */
package app.core2;

import app.units.UnitSettings;

import toothpick.Factory;
import toothpick.Scope;

final public class SecondaryProvider implements Factory<MeasurementConverter> {
    @Override
    public MeasurementConverter createInstance( Scope inject) {
        Scope scope = getTargetScope(inject);
        // inject and the target scope are the same object here, since getTargetScope returns its
        // argument.
        UnitSettings unitSettings = inject.getInstance(UnitSettings.class);
        return new MeasurementConverter(unitSettings);
    }

    @Override
    public Scope getTargetScope(Scope scopeProvider) {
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
