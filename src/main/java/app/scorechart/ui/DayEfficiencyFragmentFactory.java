/*
 * Creates a DayEfficiencyFragment with its no-argument constructor and injects it in the given
 * scope through DayEfficiencyFragmentInjector. That injector chains to the base injector before
 * setting the daily view model. No scope or singleton annotation is reported, and the target scope
 * is the scope passed in.
 */
package app.scorechart.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DayEfficiencyFragmentFactory implements Factory<DayEfficiencyFragment> {
    private MemberInjector<DayEfficiencyFragment> memberInjector = new DayEfficiencyFragmentInjector();

    @Override
    public DayEfficiencyFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        DayEfficiencyFragment dayEfficiencyFragment = new DayEfficiencyFragment();
        memberInjector.inject(dayEfficiencyFragment, targetScope);
        return dayEfficiencyFragment;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
