/*
 * Hosts the employee screens in an empty layout without a toolbar, using a Navigator and an
 * ArgumentsBinder that EmployeesActivityMembersInjector places in its fields. createScopeModule
 * reads a dealer and an employee from the intent extras and binds them into the activity's
 * Toothpick module, using the NULL instances when a key is absent. onCreate hands the navigator to
 * the base class and, on a fresh start, passes the extras to the ArgumentsBinder.
 */
package com.ralvadex.dm.lib.features.employees.presentation.activity;

import android.os.Bundle;

import app.resources.LayoutIds;
import app.employee.detail.navigation.ArgumentsBinder;
import app.employee.detail.navigation.Navigator;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

public class EmployeesActivity extends BaseActivity {
    Navigator navigator;
    ArgumentsBinder argumentsBinder;
    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavigator(navigator);

        // Runs only on first creation, so after recreation from saved state the extras are not
        // bound again.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();

            argumentsBinder.bindArguments(bundle);
        }
    }

    @Override
    protected toothpick.config.Module createScopeModule() {
        toothpick.config.Module scopeModule = getModulesProvider().createActivityModule(this);
        DealerShort dealer = DealerShort.NULL;
        EmployeeSearchItem employee = EmployeeSearchItem.NULL;

        Bundle extras = getIntent().getExtras();

        // Both checks matter: with no extras at all, or no "DEALER" key, the DealerShort.NULL
        // default stays bound; a stored value of another type would throw ClassCastException on
        // the cast.
        if (extras != null && extras.containsKey("DEALER")) {
            dealer = (DealerShort) extras.getSerializable("DEALER");
        }
        if (extras != null && extras.containsKey("EMPLOYEE_DETAIL")) {
            employee = (EmployeeSearchItem) extras.getSerializable("EMPLOYEE_DETAIL");
        }

        scopeModule.bind(DealerShort.class).toInstance(dealer);
        scopeModule.bind(EmployeeSearchItem.class).toInstance(employee);
        return scopeModule;
    }
}
