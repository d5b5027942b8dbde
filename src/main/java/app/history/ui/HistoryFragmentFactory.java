/*
 * Lets Toothpick create a HistoryFragment. It builds one with the no-argument constructor and has
 * HistoryFragmentMembersInjector fill its fields from the given scope. Both scope flags are false,
 * so every request yields a new fragment.
 */
package app.history.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HistoryFragmentFactory implements Factory<HistoryFragment> {
    private MemberInjector<HistoryFragment> delegate = new HistoryFragmentMembersInjector();

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public HistoryFragment createInstance(Scope scope) {
        getTargetScope(scope);
        HistoryFragment fragment = new HistoryFragment();
        this.delegate.inject(fragment, scope);
        return fragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
