/*
 * Packs a dealer or an employee into a Bundle under a fixed key and wraps it in ScreenData aimed
 * at KEY_EMPLOYEES. Both entry points open the same screen and differ only in which key is
 * present. ArgumentsBinder checks ARG_EMPLOYEE to choose the start screen.
 */
package app.employee.detail.navigation;

import android.os.Bundle;

import app.navigation.ScreenData;

import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

/**
 * Builds the targets of the employees screen (KEY_EMPLOYEES); the Bundle keys are the ones
 * EmployeesActivity reads: "DEALER" for a dealer's contact book, "EMPLOYEE_DETAIL" for one employee.
 */
public class EmployeesFeature {

    /**
     * These values must match what the receiving side reads; renaming one here silently sends the
     * flow to the wrong start screen.
     */
    static final String KEY_EMPLOYEES = "KEY_EMPLOYEES";
    static final String ARG_DEALER = "DEALER";
    static final String ARG_EMPLOYEE = "EMPLOYEE_DETAIL";

    /**
     * The contact book (staff by department) of the dealer.
     */
    public ScreenData dealerEmployeesScreen(DealerShort dealer) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_DEALER, dealer);
        return new ScreenData(KEY_EMPLOYEES, bundle);
    }

    /**
     * The details of one employee.
     */
    public ScreenData employeeScreen(EmployeeSearchItem employee) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_EMPLOYEE, employee);
        return new ScreenData(KEY_EMPLOYEES, bundle);
    }

    /**
     * Returns the same target as employeeScreen: a bundle keyed by EMPLOYEE_DETAIL.
     */
    public ScreenData employeeInfoScreen(EmployeeSearchItem employee) {
        return employeeScreen(employee);
    }

    /**
     * Another name for employeeScreen; same bundle and same KEY_EMPLOYEES target.
     */
    public ScreenData employeeDetails(EmployeeSearchItem employee) {
        return employeeScreen(employee);
    }
}
