package app.scorechart.ui;

import app.navigation.ScreenPresenter;
import app.ui.base.FragmentInjector;

import m.e_2;
import m.f_2;

/**
 * Sets the shared navigation presenter after the generic fragment fields are injected.
 */
public final class BaseFragmentInjector implements e_2<BaseEfficiencyFragment> {
    private e_2 memberInjector = new FragmentInjector();

    @Override
    public void inject(BaseEfficiencyFragment target, f_2 scope) {
        memberInjector.inject(target, scope);
        target.settings = scope.a(ScreenPresenter.class);
    }
}
