package app.scorechart.ui;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Creates a fresh fragment on every call and injects its members into the scope it is given.
 */
public final class DayEfficiencyFragmentFactory implements a_2<DayEfficiencyFragment> {
    private e_2<DayEfficiencyFragment> memberInjector = new DayEfficiencyFragmentInjector();

    @Override
    public DayEfficiencyFragment createInstance(f_2 scope) {
        f_2 targetScope = getTargetScope(scope);
        DayEfficiencyFragment dayEfficiencyFragment = new DayEfficiencyFragment();
        // Injection runs before the fragment is returned, so viewModel is set before the view is
        // created.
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
    public f_2 getTargetScope(f_2 scope) {
        return scope;
    }
}
