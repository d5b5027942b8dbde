package devicestate.ui;

import android.content.Intent;

import app.core2.AppPreferences;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.network.NetworkErrorHandler;
import com.ralvadex.dm.lib.features.cars.activities.CarActivationTryAgainActivity;
import com.ralvadex.dm.lib.features.profile.UserStore;

import retrofit2.Response;

/**
 * Treats HTTP 403 as loss of the device link: it logs out and reopens device activation.
 */
public class UnauthorizedErrorHandler extends NetworkErrorHandler {

	private BaseActivity activity;

	public UnauthorizedErrorHandler (BaseActivity activity) {
		super(activity);

		this.activity = activity;
	}


	/**
	 * Clears the stored car and cached device state before opening the screen that offers to
	 * activate again, and finishes the current screen so back does not return to it.
	 */
	public void logout() {
		AppPreferences.clearTelematicsCar(activity);
		UserStore.getInstance().refreshVehicles();

		DeviceStateManager.getInstance().clearDeviceState();
		Intent intent = new Intent(activity, CarActivationTryAgainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}


	@Override
	protected boolean isHandled(Response response) {
		// Only 403 is handled here; other codes fall through to the base handler.
		switch (response.code()) {
			case 403:
				logout();
				return true;

			default:
				return false;
		}
	}
}
