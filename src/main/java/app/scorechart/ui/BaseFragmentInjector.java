/*
 * Runs FragmentInjector first for the members common to all fragments, then sets settings from the
 * scope's ScreenPresenter. Each efficiency fragment injector chains to this one before injecting
 * its own view model.
 */
package app.scorechart.ui;

import app.navigation.ScreenPresenter;
import app.ui.base.FragmentInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseFragmentInjector implements MemberInjector<BaseEfficiencyFragment> {
    private MemberInjector memberInjector = new FragmentInjector();

    @Override
    public void inject(BaseEfficiencyFragment target, Scope scope) {
        memberInjector.inject(target, scope);
        target.settings = scope.getInstance(ScreenPresenter.class);
    }
}
