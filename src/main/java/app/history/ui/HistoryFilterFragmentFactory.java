package app.history.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates a HistoryFilterFragment and injects it, with no scope annotation and no singleton, so
 * each call makes a new instance.
 */
public final class HistoryFilterFragmentFactory implements Factory<HistoryFilterFragment> {
    private MemberInjector<HistoryFilterFragment> delegate = new HistoryFilterFragmentMembersInjector();

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public HistoryFilterFragment createInstance(Scope scope) {
        getTargetScope(scope);
        HistoryFilterFragment fragment = new HistoryFilterFragment();
        this.delegate.inject(fragment, scope);
        return fragment;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
