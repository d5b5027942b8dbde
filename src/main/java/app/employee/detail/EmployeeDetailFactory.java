package app.employee.detail;

import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.employees.data.repositories.EmployeeRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import m.a_2;
import m.f_2;

/**
 * Builds an EmployeeDetailViewModel from the given scope; neither scoped nor singleton, so each
 * call yields a new instance.
 */
public final class EmployeeDetailFactory implements a_2<EmployeeDetailViewModel> {

    @Override
    public EmployeeDetailViewModel createInstance(f_2 scope) {
        // The result is discarded; the same scope is used as given to resolve all five constructor
        // arguments.
        getTargetScope(scope);
        return new EmployeeDetailViewModel(
            scope
                .a(EmployeeRepository.class),
            scope
                .a(DealerService2.class),
            scope
                .a(UserStore.class),
            scope
                .a(DealerShort.class),
            scope
                .a(EmployeeSearchItem.class)
        );
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public f_2 getTargetScope(f_2 scope) {
        return scope;
    }
}
