/*
 * Constructs EmployeeInfoViewModel from the requesting scope, pulling out its activity, the
 * EmployeeDetailViewModel and the screen router.
 */
package app.employee.detail;

import app.navigation.ScreenPresenter;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a EmployeeInfoViewModel from the scope it is given; a new instance on each call.
 */
public final class EmployeeInfoViewModel$$Factory implements Factory<EmployeeInfoViewModel> {
    @Override
    public EmployeeInfoViewModel createInstance(Scope scope) {
        // A new view model is built on every call, but its EmployeeDetailViewModel comes from the
        // scope. Whether sibling screens get the same model depends on how the scope binds it.
        return new EmployeeInfoViewModel(scope.getInstance(BaseActivity.class),
                scope.getInstance(EmployeeDetailViewModel.class),
                scope.getInstance(ScreenPresenter.class));
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * False for both annotation checks means no scoping and no caching; the target scope is simply
     * the caller's.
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
