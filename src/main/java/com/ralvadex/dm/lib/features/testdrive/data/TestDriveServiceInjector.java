/*
 * Toothpick factory that builds a TestDriveServiceImpl with its no-arg constructor and passes it
 * to TestDriveServiceMembersInjector, which fills its fields from the given scope.
 */
package com.ralvadex.dm.lib.features.testdrive.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TestDriveServiceInjector implements Factory<TestDriveServiceImpl> {
    private MemberInjector<TestDriveServiceImpl> membersInjector = new TestDriveServiceMembersInjector();

    @Override
    public TestDriveServiceImpl createInstance(Scope targetScope) {
        targetScope = getTargetScope(targetScope);
        TestDriveServiceImpl targetInstance = new TestDriveServiceImpl();
        membersInjector.inject(targetInstance, targetScope);
        return targetInstance;
    }

    /**
     * Both annotation checks report false, so the factory is bound to no scope annotation and
     * getTargetScope hands back the caller's scope unchanged.
     */
    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
