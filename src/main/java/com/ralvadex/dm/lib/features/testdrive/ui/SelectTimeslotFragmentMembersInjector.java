/*
 * Injects a SelectTimeslotFragment in two steps. The shared FragmentInjector first fills the
 * base-fragment fields, then the view model is looked up in the same scope by the abstract type
 * AbstractTimeslotScreen, so the scope must bind an implementation of it.
 */
package com.ralvadex.dm.lib.features.testdrive.ui;

import app.booking.select.AbstractTimeslotScreen;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SelectTimeslotFragmentMembersInjector implements MemberInjector<SelectTimeslotFragment> {

    private MemberInjector baseInjector = new FragmentInjector();

    @Override
    public void inject(SelectTimeslotFragment app_ui_base_BaseFragmentTargetInstance,
            Scope targetScope) {
        baseInjector.inject(app_ui_base_BaseFragmentTargetInstance, targetScope);
        app_ui_base_BaseFragmentTargetInstance.viewModel = targetScope.getInstance(
                AbstractTimeslotScreen.class);
    }
}
