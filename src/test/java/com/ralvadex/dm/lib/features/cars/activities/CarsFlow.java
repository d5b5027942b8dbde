/*
 * Drives the cars screens from a test. catalogue and signedUp seed the backend and sign an owner
 * up. submitSerial and addBySerial click through the connection screens, and await, until, binding
 * and row find what the app shows. Every step runs on the given AppDriver, so a screen exists only
 * after the step before it has reached it: addBySerial relies on submitSerial having left the
 * serial form submitted, and it reads each next screen with await before touching its binding.
 * Both waits give up after 15 seconds with an AssertionError.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cars.routing.CarActivityLauncher;
import app.ui.binding.ActionFormBinding;
import app.ui.binding.ButtonsDialogBinding;
import app.ui.binding.TextInputBinding;

import backend.Accounts;
import backend.CarsEndpoints;

import testing.AppDriver;
import testing.SignIn;

/** Steps shared by the cars tests: the catalogue, a signed-in owner, and waiting for screens. */
public final class CarsFlow {

    /**
     * The one number signedUp registers and then looks the account up by, so both calls always use
     * the same value.
     */
    static final String PHONE = "+447911123456";

    private CarsFlow() {
    }

    /** A brand with one model (2010-2024), its engine and gearbox types. */
    static CarsEndpoints catalogue(AppDriver app) {
        // The ids given here are the keys later calls use. The model, engine and gearbox are tied
        // to the brand by its id, and tests pass the model id to addVehicle.
        CarsEndpoints cars = app.backend().part(CarsEndpoints.class);
        cars.addBrand("b-1", "Brandy");
        cars.addModel("b-1", "m-1", "Roadster", 2010, 2024);
        cars.addEngineType("b-1", "e-1", "Petrol");
        cars.addTransmissionType("b-1", "t-1", "Manual");
        return cars;
    }

    /** Signs a new owner up through the app's own screens; returns the account. */
    static Accounts.Account signedUp(AppDriver app) {
        SignIn.signUp(app, PHONE);
        return Accounts.of(app.backend()).byPhone(PHONE);
    }

    /**
     * Adds the car of a known telematics device through the app's screens: connection methods,
     * its serial number, the VIN it names, the car form; returns the activation screen.
     */
    public static ActivateDeviceActivity addBySerial(AppDriver app, String serial) {
        submitSerial(app, serial);
        // The VIN screen is reached only after the serial form's submit; its submit is clicked
        // without typing, so it sends what the screen already holds.
        TextInputBinding vin = binding(await(app, ConnectCarByVinActivity.class));
        vin.submitButton.performClick();
        // The car form is not filled: refresh is called on its view model, then the activation
        // screen is awaited.
        await(app, AddCarActivity.class).addCarViewModel.refresh();
        return await(app, ActivateDeviceActivity.class);
    }

    /** Connection methods → by serial number: the serial is typed and sent; returns that screen. */
    static ConnectCarBySerialNumberActivity submitSerial(AppDriver app, String serial) {
        // Started from whatever activity is on top, so the caller needs a screen already shown.
        CarActivityLauncher.startConnectionMethods(app.current());
        ButtonsDialogBinding method = binding(await(app, CarConnectionMethodActivity.class));
        // The positive button of the methods dialog leads to the serial-number screen awaited
        // next.
        method.positiveButton.performClick();
        ConnectCarBySerialNumberActivity screen = await(app, ConnectCarBySerialNumberActivity.class);
        ActionFormBinding form = binding(screen);
        form.inputField.setText(serial);
        // An idle pass after setText lets the app handle the typed serial before the submit click
        // reads the form.
        app.idle();
        form.submitButton.performClick();
        return screen;
    }

    /** Follows the started activities until one of the type is on top (network in between). */
    static <T extends Activity> T await(AppDriver app, Class<T> type) {
        // The deadline is 15 000 ms from now, and each pass calls follow and checks the top
        // activity. For example, a screen on top after the third pass is returned at once, cast to
        // the asked type.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            Activity top = app.follow();
            if (type.isInstance(top)) {
                return type.cast(top);
            }
        }
        throw new AssertionError("not opened: " + type.getSimpleName() + ", on top: " + app.current());
    }

    /** Runs the app until the condition holds. */
    static void until(AppDriver app, java.util.function.BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            app.idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("did not happen: " + what);
    }

    /** The data binding of the activity's content. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T binding(Activity activity) {
        // Returns the first binding found depth-first from the decor view. The cast is unchecked,
        // so a wrong target type fails with ClassCastException where the result is assigned.
        return (T) find(activity.getWindow().getDecorView());
    }

    /** The list row that shows the text (a car's model name). */
    static View row(Activity activity, String text) {
        // The row is the parent of the first TextView showing the text. With no such TextView,
        // findText returns null and this line throws NullPointerException.
        return (View) findText(activity.getWindow().getDecorView(), text).getParent();
    }

    private static View findText(View view, String text) {
        // contentEquals compares characters only, so styled text matches its plain form; the
        // search is depth-first and stops at the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ViewDataBinding find(View view) {
        // A view with its own binding ends the search. Children are searched only below views
        // without one, and the loop stops at the first child subtree that yields a binding.
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding == null && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount() && binding == null; i++) {
                binding = find(group.getChildAt(i));
            }
        }
        return binding;
    }
}
