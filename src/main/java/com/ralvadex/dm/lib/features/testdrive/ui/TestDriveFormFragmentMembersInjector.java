/*
 * Injects a TestDriveFormFragment. The shared FragmentInjector fills the base-fragment fields
 * first, then the list's screen model is looked up in the same scope by the type CatalogListBase.
 */
package com.ralvadex.dm.lib.features.testdrive.ui;

import app.booking.select.CatalogListBase;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TestDriveFormFragmentMembersInjector
        implements MemberInjector<TestDriveFormFragment> {

    private MemberInjector baseInjector = new FragmentInjector();

    @Override
    public void inject(TestDriveFormFragment testDriveFormFragment, Scope targetScope) {
        baseInjector.inject(testDriveFormFragment, targetScope);
        testDriveFormFragment.formViewModel = targetScope.getInstance(CatalogListBase.class);
    }
}
