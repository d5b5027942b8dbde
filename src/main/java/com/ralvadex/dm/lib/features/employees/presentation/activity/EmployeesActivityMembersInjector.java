package com.ralvadex.dm.lib.features.employees.presentation.activity;

import com.client.app.core.employee.detail.navigation.ArgumentsBinder;
import com.client.app.core.employee.detail.navigation.Navigator;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import m.e_2;
import m.f_2;

public final class EmployeesActivityMembersInjector implements e_2<EmployeesActivity> {

    private e_2 baseInjector;

    public EmployeesActivityMembersInjector() {
        this.baseInjector = new ActivityInjector();
    }

    @Override
    public void inject(EmployeesActivity activity, f_2 scope) {
        // Base activity fields are injected first, then this activity's own fields.
        baseInjector.inject(activity, scope);
        // Both must be bound in the scope; onCreate uses them without null checks.
        activity.navigator = scope.a(Navigator.class);
        activity.argumentsBinder = scope.a(ArgumentsBinder.class);
    }
}
