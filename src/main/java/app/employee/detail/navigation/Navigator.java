/*
 * Registers the employees activity's three screens with the router: each string key maps to a
 * fragment constructor reference, and every screen is shown in the content view of the activity
 * passed in.
 */
package app.employee.detail.navigation;

import app.navigation.Router;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import employees.ui.EmployeeInfoFragment;
import employees.ui.EmployeeListFragment;
import employees.ui.RateFragment;

/**
 * The screens of the employees activity: the contact book, one employee's details and the rating
 * form, each a new fragment in the content container.
 */
public class Navigator extends Router {

    /**
     * Each key's value equals its name, and the three must stay distinct because each one names a
     * single registered screen.
     */
    public static final String KEY_EMPLOYEES_LIST = "KEY_EMPLOYEES_LIST";
    public static final String KEY_EMPLOYEE_INFO = "KEY_EMPLOYEE_INFO";
    public static final String KEY_EMPLOYEE_RATE = "KEY_EMPLOYEE_RATE";

    public Navigator(BaseActivity activity) {
        super(activity, ViewIds.content);
        putFragmentScreen(KEY_EMPLOYEES_LIST, EmployeeListFragment::new);
        putFragmentScreen(KEY_EMPLOYEE_INFO, EmployeeInfoFragment::new);
        putFragmentScreen(KEY_EMPLOYEE_RATE, RateFragment::new);
    }
}
