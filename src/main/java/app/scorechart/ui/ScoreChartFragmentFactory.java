package app.scorechart.ui;

import m.a_2;
import m.e_2;
import m.f_2;

/**
 * Builds a new weekly chart fragment on each call and injects it in the given scope.
 */
public final class ScoreChartFragmentFactory implements a_2<ScoreChartFragment> {
    private e_2<ScoreChartFragment> memberInjector = new ScoreChartFragmentInjector();

    @Override
    public ScoreChartFragment createInstance(f_2 scope) {
        f_2 targetScope = getTargetScope(scope);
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
    public f_2 getTargetScope(f_2 scope) {
        return scope;
    }
}
