/*
 * Toothpick factory that creates a TestDriveEnrollFragment with its no-arg constructor and injects
 * it through TestDriveEnrollFragmentMembersInjector, using the scope it is given.
 */
package com.ralvadex.dm.lib.features.testdrive.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TestDriveEnrollFragmentInjector implements Factory<TestDriveEnrollFragment> {
    private MemberInjector<TestDriveEnrollFragment> membersInjector = new TestDriveEnrollFragmentMembersInjector();

    @Override
    public TestDriveEnrollFragment createInstance(Scope targetScope) {
        targetScope = getTargetScope(targetScope);
        TestDriveEnrollFragment targetInstance = new TestDriveEnrollFragment();
        membersInjector.inject(targetInstance, targetScope);
        return targetInstance;
    }

    /**
     * Both annotation checks report false, so the factory is tied to no scope annotation and
     * getTargetScope returns the caller's scope unchanged.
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
