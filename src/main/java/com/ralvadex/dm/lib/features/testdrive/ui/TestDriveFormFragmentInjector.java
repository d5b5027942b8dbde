/*
 * Toothpick factory that creates a TestDriveFormFragment with its no-arg constructor and injects
 * it through TestDriveFormFragmentMembersInjector, using the scope it is given.
 */
package com.ralvadex.dm.lib.features.testdrive.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TestDriveFormFragmentInjector implements Factory<TestDriveFormFragment> {
    private MemberInjector<TestDriveFormFragment> membersInjector = new TestDriveFormFragmentMembersInjector();

    @Override
    public TestDriveFormFragment createInstance(Scope targetScope) {
        targetScope = getTargetScope(targetScope);
        TestDriveFormFragment targetInstance = new TestDriveFormFragment();
        membersInjector.inject(targetInstance, targetScope);
        return targetInstance;
    }

    /**
     * Both annotation checks report false, so the factory is tied to no scope annotation and
     * getTargetScope passes the caller's scope through unchanged.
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
