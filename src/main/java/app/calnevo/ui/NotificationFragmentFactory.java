package app.calnevo.ui;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates a new fragment per request and fills its fields through the injector before returning
 * it.
 */
public final class NotificationFragmentFactory implements a_2<NotificationFragment> {
    private e_2<NotificationFragment> injector = new NotificationFragmentInjector();

    @Override
    public NotificationFragment createInstance(f_2 scope) {
        getTargetScope(scope);
        NotificationFragment notificationFragment = new NotificationFragment();
        injector.inject(notificationFragment, scope);
        return notificationFragment;
    }

    @Override
    public f_2 getTargetScope(f_2 scope) {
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
