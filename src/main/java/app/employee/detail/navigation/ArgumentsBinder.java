/*
 * Picks the first screen of the employees flow from the activity's extras. It uses
 * replaceWithScreen, so the current screen is replaced rather than having a new one added.
 */
package app.employee.detail.navigation;

import android.os.Bundle;

import app.navigation.ScreenData;
import app.navigation.ScreenPresenter;

/**
 * Opens the first screen of the employees activity from its extras: the employee's details when
 * one is given, otherwise the dealer's contact book.
 */
public class ArgumentsBinder {

    private final ScreenPresenter router;

    public ArgumentsBinder(ScreenPresenter router) {
        this.router = router;
    }

    public void bindArguments(Bundle arguments) {
        // Only a non-null EMPLOYEE_DETAIL value selects the info screen; null extras or a bundle
        // carrying only a dealer fall back to the list.
        if (arguments != null && arguments.getSerializable(EmployeesFeature.ARG_EMPLOYEE) != null) {
            router.replaceWithScreen(new ScreenData(Navigator.KEY_EMPLOYEE_INFO));
        } else {
            router.replaceWithScreen(new ScreenData(Navigator.KEY_EMPLOYEES_LIST));
        }
    }
}
