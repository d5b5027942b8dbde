package app.employee.detail.module;

import app.di.modules.activity.ActivityModule;
import app.employee.detail.EmployeeDetailViewModel;
import app.employee.detail.EmployeeInfoViewModel;
import app.employee.detail.EmployeeListViewModel;
import app.employee.detail.RateViewModel;
import app.employee.detail.navigation.ArgumentsBinder;
import app.employee.detail.navigation.Navigator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * The navigator, arguments binder and view model are singletons in the scope, so the screens share one
 * instance each within this activity.
 */
public class EmployeeDetailModule extends ActivityModule {
    public EmployeeDetailModule(BaseActivity activity) {
        super(activity);

        bind(Navigator.class).singletonInScope();
        bind(ArgumentsBinder.class).singletonInScope();
        bind(EmployeeDetailViewModel.class).singletonInScope();
        // Screen view models are bound plainly, unlike the shared objects above.
        bind(EmployeeListViewModel.class);
        bind(EmployeeInfoViewModel.class);
        bind(RateViewModel.class);
    }
}
