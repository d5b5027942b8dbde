/*
 * Lets Toothpick create a HistoryCardFragment. It builds one with the no-argument constructor and
 * has HistoryCardFragmentMembersInjector fill it from the given scope. Both scope flags are false,
 * so every request yields a new fragment. Unlike newInstance, it sets no arguments.
 */
package app.history.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HistoryCardFragmentFactory implements Factory<HistoryCardFragment> {
    private MemberInjector<HistoryCardFragment> delegate = new HistoryCardFragmentMembersInjector();

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public HistoryCardFragment createInstance(Scope scope) {
        getTargetScope(scope);
        HistoryCardFragment fragment = new HistoryCardFragment();
        this.delegate.inject(fragment, scope);
        return fragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
