/*
 * Injects a TestDriveEnrollFragment in two steps. The shared FragmentInjector fills the
 * base-fragment fields first, then the TestDriveRegistrationPresenter is looked up in the same
 * scope. The fragment's callbacks and onViewCreated dereference the presenter, so the scope must
 * be able to provide it.
 */
package com.ralvadex.dm.lib.features.testdrive.ui;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.testdrive.registration.TestDriveRegistrationPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TestDriveEnrollFragmentMembersInjector
        implements MemberInjector<TestDriveEnrollFragment> {

    private MemberInjector baseInjector = new FragmentInjector();

    @Override
    public void inject(TestDriveEnrollFragment app_ui_base_BaseFragmentTargetInstance,
            Scope targetScope) {
        baseInjector.inject(app_ui_base_BaseFragmentTargetInstance, targetScope);
        app_ui_base_BaseFragmentTargetInstance.presenter = targetScope.getInstance(
                TestDriveRegistrationPresenter.class);
    }
}
