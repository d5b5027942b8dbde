/*
 * Creates a ScoreChartFragment with its no-argument constructor and injects it through
 * ScoreChartFragmentInjector. That injector chains to the base injector before setting the weekly
 * view model. No scope or singleton annotation is reported, and the target scope is the scope
 * passed in.
 */
package app.scorechart.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ScoreChartFragmentFactory implements Factory<ScoreChartFragment> {
    private MemberInjector<ScoreChartFragment> memberInjector = new ScoreChartFragmentInjector();

    @Override
    public ScoreChartFragment createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        ScoreChartFragment scoreChartFragment = new ScoreChartFragment();
        memberInjector.inject(scoreChartFragment, targetScope);
        return scoreChartFragment;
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
