/*
 * Constructs RateViewModel from the requesting scope, pulling out its activity and the
 * EmployeeDetailViewModel.
 */
package app.employee.detail;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a RateViewModel from the scope it is given; a new instance on each call.
 */
public final class RateViewModel$$Factory implements Factory<RateViewModel> {
    @Override
    public RateViewModel createInstance(Scope scope) {
        // A new form is built on every call; the rating is sent through the scope's
        // EmployeeDetailViewModel.
        return new RateViewModel(scope.getInstance(BaseActivity.class),
                scope.getInstance(EmployeeDetailViewModel.class));
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * No scope annotations apply, so nothing is cached and the caller's scope is the target.
     */
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
