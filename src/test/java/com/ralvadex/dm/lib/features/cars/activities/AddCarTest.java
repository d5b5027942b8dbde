/*
 * Each test builds the fake catalogue and a signed-up owner through CarsFlow. It then walks the
 * screens with CarsFlow.await and checks the outcome on CarsEndpoints, keyed by the owner's id.
 * The VIN path opens its screen through openVinScreen and fills the car's form partly through the
 * form's view model and partly through the year picker dialog. The serial path goes through
 * CarsFlow.submitSerial, where the device supplies the VIN, and its activation is followed on the
 * backend's device flags.
 */
package com.ralvadex.dm.lib.features.cars.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.cars.routing.CarActivityLauncher;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.binding.ActionButtonsBinding;
import app.ui.binding.ActionFormBinding;
import app.ui.binding.TextInputBinding;

import backend.Accounts;
import backend.CarsEndpoints;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralvadex.dm.lib.commons.ui.DropDownView;
import com.ralvadex.dm.lib.features.cars.model.Brand;
import com.ralvadex.dm.lib.features.cars.model.CarModel;
import com.ralvadex.dm.lib.features.profile.UserStore;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import testing.AppDriver;

/**
 * Adding a car from the owner's car list: by VIN without telematics, and by the serial number of
 * a telematics device, whose activation then runs against the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCarTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void carAddedByVinIsListedAndSelected() {
        CarsEndpoints cars = CarsFlow.catalogue(app);
        Accounts.Account owner = CarsFlow.signedUp(app);

        ConnectCarByVinActivity vinScreen = openVinScreen();
        TextInputBinding vin = CarsFlow.binding(vinScreen);
        // The app idles after setText so the input's listeners run and the submit button's state
        // matches the 17-character VIN.
        vin.inputField.setText("1HGCM82633A004352");
        app.idle();
        vin.submitButton.performClick();

        AddCarActivity form = CarsFlow.await(app, AddCarActivity.class);
        // Brand and model are chosen by calling the view model's list objects directly, not by
        // tapping rows on screen.
        form.addCarViewModel.onBrand();
        app.idle();
        form.addCarViewModel.createBrandList(form).onItemClick(new Brand("b-1", "Brandy"));
        app.idle();
        // blockingFirst takes the model list's first emission, and its first model is the one
        // picked. The second createCarModelList call gives the object whose onItemClick receives
        // it.
        List<CarModel> models = form.addCarViewModel.createCarModelList(form).getData().blockingFirst();
        form.addCarViewModel.createCarModelList(form).onItemClick(models.get(0));
        app.idle();
        // The third field of the car's form opens the year picker
        carForm(form.getWindow().getDecorView()).getChildAt(2).findViewById(ViewIds.edit_text).performClick();
        app.idle();
        ListView years = ShadowDialog.getLatestDialog().findViewById(ViewIds.DmBaseListDialog_List);
        // Finds the index of the year 2019 in the picker's adapter. Integer.equals matches only
        // boxed Integer items, so a year stored as a String would never match.
        int position = 0;
        while (!Integer.valueOf(2019).equals(years.getAdapter().getItem(position))) {
            position++;
        }
        // The row is clicked by position with no row view, and the position is passed again as the
        // item id.
        years.performItemClick(null, position, position);
        app.idle();
        // After refresh() the flow is expected to move on to the car list, which the next line
        // waits for.
        form.addCarViewModel.refresh();

        VehiclesListActivity list = CarsFlow.await(app, VehiclesListActivity.class);
        CarsFlow.until(app, () -> AppDriver.texts(list).contains("Roadster"), "the car is listed");
        // The backend stores vehicles as maps. The year must be an Integer for assertEquals with
        // 2019 to pass, since a Long would not be equal.
        List<Map<String, Object>> stored = cars.vehiclesOf(owner.id);
        assertEquals(1, stored.size());
        assertEquals("1HGCM82633A004352", stored.get(0).get("vin"));
        assertEquals(2019, stored.get(0).get("year"));
        // The new car must also become the selected vehicle in UserStore, under the same id the
        // backend gave it.
        assertEquals(stored.get(0).get("id"), UserStore.getInstance().getSelectedVehicleState().getValue().getId());
    }

    @Test
    public void vinOfSixteenCharactersIsRefused() {
        CarsEndpoints cars = CarsFlow.catalogue(app);
        Accounts.Account owner = CarsFlow.signedUp(app);

        ConnectCarByVinActivity vinScreen = openVinScreen();
        TextInputBinding vin = CarsFlow.binding(vinScreen);
        // Sixteen characters, one fewer than the 17 in the accepted VIN above.
        vin.inputField.setText("1HGCM82633A00435");
        app.idle();
        assertFalse(vin.submitButton.isEnabled());
        // The click is made even though the button is disabled, to show that it leads nowhere: the
        // screen stays and no vehicle is stored.
        vin.submitButton.performClick();

        assertEquals(vinScreen, app.follow());
        assertTrue(cars.vehiclesOf(owner.id).isEmpty());
    }

    @Test
    public void carAddedBySerialNumberIsActivated() {
        CarsEndpoints cars = CarsFlow.catalogue(app);
        // The device gets a dealer; the test that only goes back from the VIN screen below sets
        // none.
        cars.addDevice("SN12345", "JH1XF1841DG629129", "m-1", 2019).dealerId = "d-1";
        Accounts.Account owner = CarsFlow.signedUp(app);

        CarsFlow.submitSerial(app, "SN12345");

        // The device names the car it is built into: its VIN is filled in and fixed
        ConnectCarByVinActivity vinScreen = CarsFlow.await(app, ConnectCarByVinActivity.class);
        TextInputBinding vin = CarsFlow.binding(vinScreen);
        assertEquals("JH1XF1841DG629129", vin.inputField.getText().toString());
        // The VIN screen is filled from the device's own VIN and submitted as it stands.
        vin.submitButton.performClick();

        AddCarActivity form = CarsFlow.await(app, AddCarActivity.class);
        // The form must already show the device's brand, model and year, without any choice made
        // on it.
        assertTrue(AppDriver.texts(form).containsAll(java.util.Arrays.asList("Brandy", "Roadster", "2019")));
        form.addCarViewModel.refresh();

        ActivateDeviceActivity activation = CarsFlow.await(app, ActivateDeviceActivity.class);
        CarsFlow.until(app, () -> cars.device("SN12345").activated, "the device is activated");
        // The single vehicle now stored for the owner must be the one the backend linked to the
        // device.
        String vehicleId = (String) cars.vehiclesOf(owner.id).get(0).get("id");
        assertEquals(vehicleId, cars.device("SN12345").vehicleId);
        CarsFlow.until(app, () -> AppDriver.texts(activation).contains("car is connected"), "connected shown");
    }

    @Test
    public void backFromTheVinScreenReturnsToTheSerialNumber() {
        CarsFlow.catalogue(app).addDevice("SN12345", "JH1XF1841DG629129", "m-1", 2019);
        CarsFlow.signedUp(app);

        ConnectCarBySerialNumberActivity serialScreen = CarsFlow.submitSerial(app, "SN12345");
        CarsFlow.await(app, ConnectCarByVinActivity.class).onBackPressed();

        // The VIN screen's result reaches the serial screen, which is shown again as it was
        assertEquals(serialScreen, app.follow());
        assertFalse(serialScreen.isFinishing());
        assertEquals("SN12345", CarsFlow.<ActionFormBinding>binding(serialScreen).inputField.getText().toString());
    }

    @Test
    public void deviceActivatedForAnotherOwnerIsRefused() {
        CarsEndpoints cars = CarsFlow.catalogue(app);
        // A second account owns a vehicle that is already linked to serial SN12345 before the
        // test's owner signs up.
        Accounts.Account other = Accounts.of(app.backend()).create("+447911999888");
        String othersCar = cars.addVehicle(other.id, "m-1", 2019, "JH1XF1841DG629129", "SN12345");
        Accounts.Account owner = CarsFlow.signedUp(app);

        ConnectCarBySerialNumberActivity serialScreen = CarsFlow.submitSerial(app, "SN12345");

        // Waits for any dialog, then checks that its title is the "not activation" message.
        CarsFlow.until(app, () -> ShadowDialog.getLatestDialog() != null, "the conflict is shown");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(serialScreen.getString(ResourceIds.activation_is_not_activation),
                ((TextView) dialog.getCustomView().findViewById(ViewIds.title)).getText().toString());
        assertEquals(serialScreen, app.follow());
        // Nothing moves: the device stays linked to the other owner's car and the test's owner has
        // no vehicle.
        assertEquals(othersCar, cars.device("SN12345").vehicleId);
        assertTrue(cars.vehiclesOf(owner.id).isEmpty());
    }

    /** The car's form: brand, model, year, profile and dealer fields. */
    private static ViewGroup carForm(View view) {
        // Searches depth-first, in child order, and returns the first ViewGroup with exactly five
        // children whose first and third children are DropDownViews. Returns null if no such group
        // exists, and the caller would then fail on it.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        if (group.getChildCount() == 5 && group.getChildAt(0) instanceof DropDownView && group.getChildAt(2) instanceof DropDownView) {
            return group;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            ViewGroup found = carForm(group.getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The car list, its add action, and "without telematics" on the connection type screen. */
    private ConnectCarByVinActivity openVinScreen() {
        // The car list is started from the activity the app is on now.
        CarActivityLauncher.startVehiclesList(app.current());
        VehiclesListActivity list = CarsFlow.await(app, VehiclesListActivity.class);
        // The add action is clicked through the activity's shadow, so no toolbar view has to be
        // found.
        Shadows.shadowOf(list).clickMenuItem(ViewIds.action_add);
        CarConnectionTypeActivity type = CarsFlow.await(app, CarConnectionTypeActivity.class);
        ActionButtonsBinding buttons = CarsFlow.binding(type);
        // The secondary button on the connection type screen is the "without telematics" choice.
        buttons.secondaryButton.performClick();
        return CarsFlow.await(app, ConnectCarByVinActivity.class);
    }
}
