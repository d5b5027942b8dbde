/*
 * Fills a MembershipStateNotificationFragment from a Toothpick scope. It runs FragmentInjector for
 * the base-fragment members first, then resolves MembershipStateViewModel by class.
 */
package app.membership.ui2;

import app.ui.base.FragmentInjector;
import app.membership.presenter.MembershipStateViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MembershipStateNotificationInjector implements MemberInjector<MembershipStateNotificationFragment> {
    private MemberInjector injector = new FragmentInjector();

    @Override
    public void inject(MembershipStateNotificationFragment ui2MembershipStateNotificationFragment, Scope scope) {
        injector.inject(ui2MembershipStateNotificationFragment, scope);
        ui2MembershipStateNotificationFragment.viewModel = scope.getInstance(MembershipStateViewModel.class);
    }
}
