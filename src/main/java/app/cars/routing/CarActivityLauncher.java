/*
 * Builds navigation targets and starts the car screens. Instance methods return ScreenData keys
 * with Bundle arguments for the in-app router, while static methods launch activities by Intent or
 * start the QR scanner. The "add_and_choose" extra is used on both paths, so receiving screens
 * read the same flag either way. Calls that use startActivityForResult return their outcome to the
 * passed activity under the request code each one gives.
 */
package app.cars.routing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.navigation.ScreenData;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.cars.activities.AddCarActivity;
import com.ralvadex.dm.lib.features.cars.activities.CarConnectionMethodActivity;
import com.ralvadex.dm.lib.features.cars.activities.ConnectCarBySerialNumberActivity;
import com.ralvadex.dm.lib.features.cars.activities.ConnectCarByVinActivity;
import com.ralvadex.dm.lib.features.cars.activities.VehiclesListActivity;
import com.ralvadex.dm.lib.features.profile.EditActivity;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.models.DevicePreliminaryFull;
import com.google.zxing.integration.android.IntentIntegrator;

public class CarActivityLauncher {

    public ScreenData profileScreen(UserVehicle vehicle) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("car", vehicle);
        return new ScreenData("KEY_CAR_PROFILE", bundle);
    }

    public ScreenData myCarsScreen() {
        return new ScreenData("KEY_MY_CARS");
    }

    public static void startVinConnect(Context context, UserVehicle car) {
        context.startActivity(ConnectCarByVinActivity.newIntent(context, car, false));
    }

    public static void startConnectionMethods(Context context) {
        context.startActivity(CarConnectionMethodActivity.createIntent(context));
    }

    public ScreenData addVehicleScreen() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("add_and_choose", true);
        bundle.putBoolean("is_add_only", true);
        return new ScreenData("KEY_ADD_VEHICLE", bundle);
    }

    public static void startVinConnectWithDevice(Context context, DevicePreliminaryFull type, UserVehicle car, String serialNumber) {
        context.startActivity(ConnectCarByVinActivity.newIntentFromDevice(context, type, car, serialNumber));
    }

    /**
     * Returns the Intent instead of starting it, so the caller decides how to launch it. No
     * vehicle is passed.
     */
    public static Intent startVinAdd(Context context, boolean willChoose) {
        return ConnectCarByVinActivity.newIntent(context, null, true).putExtra("add_and_choose", willChoose);
    }

    public static void startSerialConnect(Context context, UserVehicle car) {
        context.startActivity(ConnectCarBySerialNumberActivity.newIntent(context, car));
    }

    public static void startVehiclesList(Context context) {
        context.startActivity(new Intent(context, VehiclesListActivity.class));
    }

    /**
     * The result returns under request code 2. The "vin" extra is added only when non-null, so
     * otherwise it is absent.
     */
    public static void startAddCar(BaseActivity activity, boolean isAddOnly, boolean isAddAndChoose, String vin) {
        Intent vehicleIntent = AddCarActivity.createIntent(activity, isAddOnly);
        vehicleIntent.putExtra("add_and_choose", isAddAndChoose);
        if (vin != null) vehicleIntent.putExtra("vin", vin);
        activity.startActivityForResult(vehicleIntent, 2);
    }

    /**
     * The preliminary intent carries the device type and car, and only the add_and_choose flag is
     * added. The result returns under request code 2.
     */
    public static void startAddCarWithDevice(BaseActivity activity, DevicePreliminaryFull type, UserVehicle car, boolean isAddOnly, boolean isAddAndChoose) {
        Intent vehicleIntent;
        vehicleIntent = AddCarActivity.createPreliminaryIntent(activity, type, car);
        vehicleIntent.putExtra("add_and_choose", isAddAndChoose);
        activity.startActivityForResult(vehicleIntent, 2);
    }

    /**
     * ZXing's integrator starts the scan with orientation unlocked. The result returns through
     * this activity's onActivityResult.
     */
    public static void showQrScanner(Activity activity) {
        IntentIntegrator integrator = new IntentIntegrator(activity);
        integrator.setOrientationLocked(false);
        integrator.initiateScan();
    }

    /**
     * Sends editType 3 with the vehicle id and EULA link. The outcome returns under request code
     * 3.
     */
    public static void startEditCar(Activity activity, String vehicleId, String eulaLink) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("editType", 3);
        intent.putExtra("car_id", vehicleId);
        intent.putExtra("eula_link", eulaLink);
        activity.startActivityForResult(intent, 3);
    }

}
