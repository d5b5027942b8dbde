/*
 * Fills an EmployeesActivity from a Toothpick scope. The ActivityInjector handles the base
 * activity members first, then Navigator and ArgumentsBinder are resolved and written straight
 * into the activity's package-private fields.
 */
package com.ralvadex.dm.lib.features.employees.presentation.activity;

import app.employee.detail.navigation.ArgumentsBinder;
import app.employee.detail.navigation.Navigator;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EmployeesActivityMembersInjector implements MemberInjector<EmployeesActivity> {

    private MemberInjector baseInjector;

    public EmployeesActivityMembersInjector() {
        this.baseInjector = new ActivityInjector();
    }

    @Override
    public void inject(EmployeesActivity activity, Scope scope) {
        baseInjector.inject(activity, scope);
        activity.navigator = scope.getInstance(Navigator.class);
        activity.argumentsBinder = scope.getInstance(ArgumentsBinder.class);
    }
}
