package app.health.check;

import app.ui.base.FragmentInjector;
import app.health.check.presenter.RetryPresenter;
import health.ui.screen.HealthPresenter;

import m.e_2;
import m.f_2;

/**
 * Fills the presenter fields of the fragment after the base fragment injection has run.
 */
public final class HealthCheckMembersInjector implements e_2<HealthCheckFragment> {
    private e_2 parent;

    public HealthCheckMembersInjector() {
        this.parent = new FragmentInjector();
    }

    @Override
    public void inject(HealthCheckFragment instance, f_2 scope) {
        // Base-class members go in first, so fields set below are never overwritten by the parent
        // step.
        parent.inject(instance, scope);
        // Both presenters must be available in the scope before the fragment's view is created,
        // because onViewCreated uses them at once.
        instance.reportModel = scope.a(HealthPresenter.class);
        instance.viewModel = scope.a(RetryPresenter.class);
    }
}
