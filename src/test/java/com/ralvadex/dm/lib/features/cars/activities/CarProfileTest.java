/*
 * A single long test goes from the owner's car list to the car's profile, then through managing
 * its users to editing the car. The backend is prepared first, and each save is confirmed by
 * reading CarsEndpoints. The helpers type, swipeToStart and firstEditText give real key presses, a
 * real drag and field lookup, with app.idle after each step so the app's work completes before the
 * next check.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.cars.routing.CarActivityLauncher;
import app.cars.screens.AddGuestFragment;
import app.resources.ViewIds;
import app.ui.binding.ManageUsersBinding;
import app.vehicle.edit2.VehicleEditFragment;
import app.vehicle.fields.InputFieldView;

import backend.Accounts;
import backend.CarsEndpoints;
import backend.ShopEndpoints;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvadex.dm.lib.features.profile.EditActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.vehicle.presentation.activity.VehicleEditActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import testing.AppDriver;
import testing.Views;

/** A connected car's profile, opened from the owner's car list: its users and the car's edit. */
@RunWith(RobolectricTestRunner.class)
public class CarProfileTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void ownerManagesTheCarsUsersAndEditsTheCar() {
        CarsEndpoints cars = CarsFlow.catalogue(app);
        Accounts.Account owner = CarsFlow.signedUp(app);
        // The vehicle is added straight on the backend for the owner, so the app only learns of it
        // through refreshVehicles below.
        String carId = cars.addVehicle(owner.id, "m-1", 2019, "JH4KA7561PC008269", "SN12345");
        // Membership is not offered for this car, so it does not stand in the way
        app.backend().part(ShopEndpoints.class).setMembershipOffered(carId, false);
        // The car was added elsewhere (another phone): the app reloads the owner's cars
        UserStore.getInstance().refreshVehicles();

        CarActivityLauncher.startVehiclesList(app.current());
        VehiclesListActivity list = CarsFlow.await(app, VehiclesListActivity.class);
        CarsFlow.until(app, () -> AppDriver.texts(list).contains("Roadster"), "the car is listed");
        // The current car's info icon opens its profile
        CarsFlow.row(list, "Roadster").findViewById(ViewIds.state).performClick();
        CarProfileActivity profile = CarsFlow.await(app, CarProfileActivity.class);
        CarsFlow.until(app, () -> AppDriver.texts(profile).contains("JH4KA7561PC008269"), "the VIN is shown");

        profile.findViewById(ViewIds.vgp_manage_car_users).performClick();
        ManageUsersActivity users = CarsFlow.await(app, ManageUsersActivity.class);
        // Non-digits are stripped before comparing, so any plus sign, spaces or dashes in the
        // shown number do not matter.
        CarsFlow.until(app, () -> AppDriver.texts(users).stream().anyMatch(t -> t.replaceAll("[^0-9]", "").equals("447911123456")), "the owner is listed");
        // The menu callback is called directly with a RoboMenuItem that carries the add action's
        // id.
        users.onMenuItemClick(new RoboMenuItem(ViewIds.action_add));
        EditActivity addUser = CarsFlow.await(app, EditActivity.class);
        // Takes the last AddGuestFragment among the activity's fragments; if there is none, guest
        // stays null and the next call fails.
        AddGuestFragment guest = null;
        for (Fragment fragment : addUser.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AddGuestFragment) {
                guest = (AddGuestFragment) fragment;
            }
        }
        firstEditText(guest.getView()).setText("5550002222");
        app.idle();
        guest.save();
        // Two users means the owner plus the new guest.
        CarsFlow.until(app, () -> cars.usersOfVehicle(carId).size() == 2, "the guest is added");
        // Finishing the add screen brings the users list back.
        addUser.finish();

        // Swiping the guest's row asks to confirm; "yes" removes the guest
        RecyclerView rows = ((ManageUsersBinding) CarsFlow.binding(users)).recyclerView;
        CarsFlow.until(app, () -> rows.getChildCount() == 2, "the guest is listed");
        // The guest is taken to be the second row, after the owner.
        swipeToStart(rows, rows.getChildAt(1));
        // The question names the guest (by phone, as the guest has no name)
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(Views.all(confirm.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> t.getText().toString().replaceAll("[^0-9]", "").endsWith("5550002222")));
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming must take the car's users on the backend back to the owner alone.
        CarsFlow.until(app, () -> cars.usersOfVehicle(carId).size() == 1, "the guest is removed");
        users.finish();
        app.idle();

        profile.findViewById(ViewIds.vgp_edit_car).performClick();
        VehicleEditActivity edit = CarsFlow.await(app, VehicleEditActivity.class);
        app.idle();
        // The edit form is found the same way as the guest fragment, and the last match wins.
        VehicleEditFragment form = null;
        for (Fragment fragment : edit.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VehicleEditFragment) {
                form = (VehicleEditFragment) fragment;
            }
        }
        assertEquals("JH4KA7561PC008269",
                new InputFieldView(form.getView().findViewById(ViewIds.vin)).editText.getText().toString());
        // Mileage and plate are typed key by key: the fields keep the digits and the plate's letters
        type(new InputFieldView(form.getView().findViewById(ViewIds.mileage)).editText, "12345");
        type(new InputFieldView(form.getView().findViewById(ViewIds.plateNumber)).editText, "ab12cd");
        app.idle();
        form.save();
        // The owner's company counts in miles; the car's mileage is stored in kilometres
        CarsFlow.until(app, () -> Integer.valueOf(19867).equals(cars.vehicle(carId).get("mileage")), "the mileage is saved");
        // The plate was typed as "ab12cd" and must be stored in capitals.
        assertEquals("AB12CD", cars.vehicle(carId).get("licenseNumber"));
        // After saving, the app must return to the car's profile.
        CarsFlow.await(app, CarProfileActivity.class);
    }

    /** Presses the keys that type the text on the focused field, one after another. */
    private void type(EditText field, String text) {
        // The field must have focus so the key events below reach its input handling the same way
        // a keyboard's would.
        field.requestFocus();
        // getEvents gives the down and up events for every character. It returns null when a
        // character has no key on the virtual keyboard map, which would fail the loop.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
        app.idle();
    }

    /** A finger drags the row to the start edge and lifts. */
    private void swipeToStart(RecyclerView list, View row) {
        // The drag starts 5 px from the list's right edge at the row's vertical middle. Ten moves
        // 16 ms apart each shift left by (width − 10) / 10, so with a 1000 px list each move is 99
        // px and the last one ends at x = 5.
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 5f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - i * (list.getWidth() - 10f) / 10, y, 0));
        }
        // The finger lifts at x = 5, 176 ms after it went down, which is 16 ms after the last
        // move.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, 5f, y, 0));
        // One second of looper time lets the swipe animation finish and the confirmation dialog
        // appear before the caller reads it.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.idle();
    }

    /**
     * Searches depth-first, in child order, and returns the first EditText found, or null if the
     * tree holds none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
