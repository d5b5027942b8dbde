/*
 * Lets Toothpick create a ViewModelFragment. It builds one with the no-argument constructor and
 * has ViewModelFragmentMembersInjector fill its calendar view model from the given scope. Both
 * scope flags are false, so every request yields a new fragment.
 */
package app.history.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ViewModelFragmentFactory implements Factory<ViewModelFragment> {
    private MemberInjector<ViewModelFragment> delegate = new ViewModelFragmentMembersInjector();

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public ViewModelFragment createInstance(Scope scope) {
        getTargetScope(scope);
        ViewModelFragment fragment = new ViewModelFragment();
        this.delegate.inject(fragment, scope);
        return fragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
