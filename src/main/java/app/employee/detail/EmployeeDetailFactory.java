/*
 * Creates an EmployeeDetailViewModel for the Toothpick injector by taking each of its five
 * constructor arguments from the given scope, in the order the constructor expects. The factory
 * reports no scope annotation and no singleton annotation, and getTargetScope returns the scope it
 * is given, so every dependency is resolved from the calling scope itself.
 */
package app.employee.detail;

import com.ralvadex.dm.lib.features.dealers.DealerService2;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;
import com.ralvadex.dm.lib.features.employees.data.repositories.EmployeeRepository;
import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class EmployeeDetailFactory implements Factory<EmployeeDetailViewModel> {

    @Override
    public EmployeeDetailViewModel createInstance(Scope scope) {
        getTargetScope(scope);
        return new EmployeeDetailViewModel(
            scope
                .getInstance(EmployeeRepository.class),
            scope
                .getInstance(DealerService2.class),
            scope
                .getInstance(UserStore.class),
            scope
                .getInstance(DealerShort.class),
            scope
                .getInstance(EmployeeSearchItem.class)
        );
    }

    @Override
    public boolean hasScopeAnnotation() {
        // False tells Toothpick this factory's class carries no scope annotation, so instances are
        // not pinned to one named scope by the factory.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
