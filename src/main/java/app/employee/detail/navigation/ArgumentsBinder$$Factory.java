/*
 * Builds the arguments binder with the screen router from the requesting scope; a new one is made
 * on every call and nothing is cached.
 */
package app.employee.detail.navigation;

import app.navigation.ScreenPresenter;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds the arguments binder with the screen router of the scope; a new one on each call.
 */
public final class ArgumentsBinder$$Factory implements Factory<ArgumentsBinder> {
    @Override
    public ArgumentsBinder createInstance(Scope scope) {
        // The router has to come from the same scope as the screens it replaces.
        return new ArgumentsBinder(scope.getInstance(ScreenPresenter.class));
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
