package devicestate.ui;

import app.core.MainApplication;
import app.core.PushNotificationBase;
import app.session.rx.ValueHolder;

import com.ralvadex.dm.lib.features.rcc.api.RccApi;
import com.ralvadex.dm.lib.features.rcc.models.DeviceState;
import com.ralvadex.dm.lib.features.telematics.models.DeviceStateIntercator;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import javax.inject.Singleton;

import toothpick.Toothpick;

import org.threeten.bp.LocalDateTime;

/**
 * Class for retreiving saved data at runtime
 */
@Singleton
public class DeviceStateManager extends PushNotificationBase implements DeviceStateIntercator {


	/**
	 * Null until a device number is set, and again after clearDeviceState.
	 */
	private ValueHolder<DeviceState> deviceStateSource;


	private final RccApi api;

	DeviceStateManager(RccApi api) {
		this.api = api;
	}


	private void fetchDeviceState(String deviceId) {
		deviceStateSource = new ValueHolder<>(api.deviceState(deviceId)
				.subscribeOn(Schedulers.io())
				);
	}


	/**
	 * Resolves the scoped instance through the application scope rather than constructing one.
	 */
	public static synchronized DeviceStateManager getInstance() {

		MainApplication application = MainApplication.getApp();

		return Toothpick.openScope(application).getInstance(DeviceStateManager.class);
	}


	@Override
	public DeviceState getDeviceState() {
		// Null before a fetch starts or before the value arrives.
		return deviceStateSource != null ? deviceStateSource.value : null;
	}

	@Override
	public Single<DeviceState> getDeviceStateSingle() {
		// Throws NullPointerException if no device number has been set yet.
		return deviceStateSource.asObservable();
	}


	@Override
	public ValueHolder<DeviceState> getDeviceStateSource() {
		return deviceStateSource;
	}


	/**
	 * Get the date the car was assigned to the user for further show in UI
	 * @return user-assigned date, or the activation date when none is set
	 */
	@Override
	public LocalDateTime getUserAssignedDate() {

		// Null when no state is loaded yet.
		if (deviceStateSource != null && deviceStateSource.value != null) {
			if (deviceStateSource.value.getUserAssignedDate() == null) {
				return deviceStateSource.value.getActivationDate();
			} else {
				return deviceStateSource.value.getUserAssignedDate();
			}
		}

		return null;
	}


	/**
	 * Clears saved device data and fetches new server object
	 * @param deviceNumber device number it belongs to
	 */
	@Override
	public DeviceStateIntercator setDeviceNumber(String deviceNumber) {

		// Clearing first means readers never see the previous device's data once the new fetch
		// starts.
		clearDeviceState();
		fetchDeviceState(deviceNumber);

		return this;
	}


	public void clearDeviceState() {
		deviceStateSource = null;
	}
}
