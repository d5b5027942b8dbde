package app.calnevo.ui;

import app.ui.base.FragmentInjector;
import calnevo.viewmodel.ProofOfOwnershipNotificationViewModel;

import m.e_2;
import m.f_2;

public final class NotificationFragmentInjector implements e_2<NotificationFragment> {
    private e_2 fragmentInjector = new FragmentInjector();

    @Override
    public void inject(NotificationFragment notificationFragment, f_2 scope) {
        // Base fields are injected first, then the screen's view model is set.
        fragmentInjector.inject(notificationFragment, scope);
        notificationFragment.viewModel = scope.a(ProofOfOwnershipNotificationViewModel.class);
    }
}
