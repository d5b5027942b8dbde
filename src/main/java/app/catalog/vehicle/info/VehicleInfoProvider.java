/*
 * Toothpick factory that creates a new VehicleInfoFragment on every call and injects it through
 * VehicleInfoInjector. Both annotation checks return false, and getTargetScope returns the scope
 * unchanged, so injection uses the caller's scope.
 */
package app.catalog.vehicle.info;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VehicleInfoProvider implements Factory<VehicleInfoFragment> {

    private MemberInjector<VehicleInfoFragment> injector = new VehicleInfoInjector();

    @Override public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override public boolean hasScopeAnnotation() {
        return false;
    }

    @Override public VehicleInfoFragment createInstance(Scope scope) {
        scope = getTargetScope(scope);
        VehicleInfoFragment target = new VehicleInfoFragment();
                injector.inject(target, scope);
        return target;
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
