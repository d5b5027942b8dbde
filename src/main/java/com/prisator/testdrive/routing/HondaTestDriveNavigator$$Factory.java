/*
 * Toothpick factory for the test-drive navigator. It looks up the BaseActivity in the scope it is
 * given and passes it straight to the navigator's constructor.
 */
package com.prisator.testdrive.routing;

import toothpick.Factory;
import toothpick.Scope;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public final class HondaTestDriveNavigator$$Factory implements Factory<HondaTestDriveNavigator> {
    @Override
    public boolean hasScopeAnnotation() {
        // Both flags report false, so Toothpick keeps no scoped or singleton instance and
        // createInstance returns a fresh navigator on every request.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public  HondaTestDriveNavigator createInstance(Scope scope) {
        Scope targetScope = this.getTargetScope(scope);
        BaseActivity baseActivity = targetScope.getInstance(BaseActivity.class);
        return new HondaTestDriveNavigator(baseActivity);
    }
}
