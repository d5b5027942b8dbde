/*
 * Fills a NotificationFragment from a Toothpick scope. The shared FragmentInjector handles the
 * base-fragment members first, and then the view model is looked up in the same scope and assigned
 * to the fragment's package-private field.
 */
package app.calnevo.ui;

import app.ui.base.FragmentInjector;
import calnevo.viewmodel.ProofOfOwnershipNotificationViewModel;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationFragmentInjector implements MemberInjector<NotificationFragment> {
    private MemberInjector fragmentInjector = new FragmentInjector();

    @Override
    public void inject(NotificationFragment notificationFragment, Scope scope) {
        fragmentInjector.inject(notificationFragment, scope);
        notificationFragment.viewModel = scope.getInstance(ProofOfOwnershipNotificationViewModel.class);
    }
}
