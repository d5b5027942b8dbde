/*
 * Toothpick factory that creates a NotificationFragment with its no-argument constructor and runs
 * NotificationFragmentInjector on it against the given scope, so the view model is set before the
 * fragment is returned. It uses the scope as passed and reports no scope or singleton annotation.
 */
package app.calnevo.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationFragmentFactory implements Factory<NotificationFragment> {
    private MemberInjector<NotificationFragment> injector = new NotificationFragmentInjector();

    @Override
    public NotificationFragment createInstance(Scope scope) {
        // The returned scope is discarded; injection uses the scope exactly as passed in.
        getTargetScope(scope);
        NotificationFragment notificationFragment = new NotificationFragment();
        injector.inject(notificationFragment, scope);
        return notificationFragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
