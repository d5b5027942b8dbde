/*
 * Injects HealthCheckFragment2 for Toothpick: the base fragment injector runs first, and then the
 * two presenter fields are taken from the same scope.
 */
package app.health.check;

import app.ui.base.FragmentInjector;
import app.health.check.presenter.RetryPresenter;
import health.ui.screen.HealthPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills the presenter fields of the fragment after the base fragment injection has run.
 */
public final class HealthCheckMembersInjector2 implements MemberInjector<HealthCheckFragment2> {
    /**
     * A raw MemberInjector, created once per injector, so the parent call is unchecked.
     */
    private MemberInjector parent;

    public HealthCheckMembersInjector2() {
        this.parent = new FragmentInjector();
    }

    @Override
    public void inject(HealthCheckFragment2 instance, Scope scope) {
        // Base-class members go in first, so fields set below are never overwritten by the parent
        // step.
        parent.inject(instance, scope);
        // Both presenters must be available in the scope before the fragment's view is created,
        // because onViewCreated uses them at once.
        instance.reportModel = scope.getInstance(HealthPresenter.class);
        // These fields are package-private, so this injector has to stay in the fragment's package
        // to assign them.
        instance.viewModel = scope.getInstance(RetryPresenter.class);
    }
}
