/*
 * Builds the dashboard car status card: door, trunk and lock icons, lock text, four tire readings,
 * window and sunroof flags, parked and central lock availability flags, and a formatted speed with
 * its unit. The two-argument constructor fills closed-door defaults and marks the card as loading.
 * The sensors constructor fills the fields from DeviceSensors only when the DeviceState sensors
 * are Tracked; otherwise it falls back to the same defaults. Both sensors paths clear isLoading.
 * getDetailScreen opens the remote control route only for users in the TELEMATICS_RCC state.
 */
package com.ralvadex.dm.lib.features.dashboard.indicator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.rcc.DoorStatusText;
import app.navigation.ScreenData;
import app.navigation.ServiceLocator;

import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSensors;
import com.ralvadex.dm.lib.features.rcc.models.DeviceState;
import com.ralvadex.dm.lib.features.rcc.models.Doors;
import com.ralvadex.dm.lib.features.rcc.models.TirePressure;
import com.ralvadex.dm.lib.features.rcc.models.TirePressureInfo;
import com.ralvadex.dm.lib.features.rcc.models.Windows;

/*
 * Creates CarStatusCard model which represents the car status indicator.
 */
public class CarStatusCard extends BaseIndicator
{
	// Stores the car doors drawable
	public Drawable leftDoorIcon;
	public Drawable rightDoorIcon;
	public Drawable trunkIcon;
	/**
	 * Once data is tracked, the lock icon and text follow the central lock flag; until then they
	 * show the locked icon and "...".
	 */
	public Drawable lockIcon;
	public String lockText;

	// Stores the tire pressures
	public TirePressureInfo leftFrontTire = null;
	/**
	 * The tire fields stay null when the sensors are not tracked or when no tire pressure object
	 * is returned.
	 */
	public TirePressureInfo leftRearTire = null;
	public TirePressureInfo rightFrontTire = null;
	public TirePressureInfo rightRearTire = null;

	// Stores the car windows open or not
	public boolean driverWindowOpen = false;
	public boolean passengerWindowOpen = false;
	public boolean leftRearWindowOpen = false;
	public boolean rightRearWindowOpen = false;
	public boolean trunkWindowOpen = false;
	public boolean sunroofOpen = false;
	/**
	 * This is true only for tracked sensors whose moving state is Parking, because the untracked
	 * branch forces it back to false.
	 */
	public boolean parked = false;

	// Central lock
	public boolean lockAvailableInMotion = false;
	/**
	 * The parked flag decides which of the two lock availability flags can be true, so at most one
	 * of them is. Both are false when the central lock is unavailable.
	 */
	public boolean lockAvailableWhenParked = false;

	// Stores the car speed
	public String speedText;

	// Stores the speed units text
	public String unitText;

	/**
	 * Loading constructor.
	 */
	public CarStatusCard(Context context, UiMessenger uiMessenger)
	{
		super(context);

		// Init default - closed
		leftDoorIcon = ContextCompat.getDrawable(context, DrawableIds.mycar_car_left_close);
		rightDoorIcon = ContextCompat.getDrawable(context, DrawableIds.mycar_car_right_close);
		trunkIcon = ContextCompat.getDrawable(context, DrawableIds.mycar_car_trunk_close);
		lockIcon = ContextCompat.getDrawable(context, DrawableIds.ic_lock_on_b);
		lockText = "...";
		speedText = "0";
		// Both constructors, and both sensors branches, take the unit text from the messenger, so
		// it is set even while the card is loading.
		unitText = context.getString(uiMessenger.getSpeedUnitRes());
		this.isLoading = true;
	}

	/**
	 * Return a CarStatusCard model which represents the given vehicle Data.
	 * This also associates the card to the UI.
	 */
	public CarStatusCard(Context context, UiMessenger uiMessenger, DeviceSensors sensors, DeviceState state)
	{
		super(context);

		parked = state.getMovingState() == DeviceState.MovingState.Parking;
		// If tracked state, then update values
		if (state.getSensorsState() == DeviceState.SensorsState.Tracked)
		{
			// Example: a parked car with an available central lock gives lockAvailableWhenParked
			// true and lockAvailableInMotion false. A moving car with the same lock swaps them.
			lockAvailableInMotion = !parked && sensors.getDoors().isCentralLockAvailable();
			lockAvailableWhenParked = parked && sensors.getDoors().isCentralLockAvailable();

			Doors doors = sensors.getDoors();
			// The DoorStatusText results are passed to getDrawable as drawable resource ids, which
			// are chosen from the doors state.
			this.leftDoorIcon = ContextCompat.getDrawable(context, DoorStatusText.getLeftDoorsText(doors));
			this.rightDoorIcon = ContextCompat.getDrawable(context, DoorStatusText.getRightDoorsText(doors));
			this.trunkIcon = ContextCompat.getDrawable(context, DoorStatusText.getTrunkText(doors));
			TirePressure tire = sensors.getTirePressure();
			this.leftFrontTire = tire != null ? tire.getLeftFore() : null;
			this.leftRearTire = tire != null ? tire.getLeftRear() : null;
			this.rightFrontTire = tire != null ? tire.getRightFore() : null;
			this.rightRearTire = tire != null ? tire.getRightRear() : null;
			Windows windows = sensors.getWindows();
			// A window counts as open only when its matching door flag is false. A window flag of
			// true with a door flag of true leaves it false. The sunroof has no door, so it takes
			// the window flag directly.
			this.driverWindowOpen = windows.isDriver() && !doors.isDriver();
			this.passengerWindowOpen = windows.isPassenger() && !doors.isPassenger();
			this.leftRearWindowOpen = windows.isLeftRear() && !doors.isLeftRear();
			this.rightRearWindowOpen = windows.isRightRear() && !doors.isRightRear();
			this.trunkWindowOpen = windows.isTrunk() && !doors.isTrunk();
			this.sunroofOpen = windows.isSunroof();
			this.lockIcon = ContextCompat.getDrawable(context,
					doors.isCentralLock() ? DrawableIds.ic_lock_on_b : DrawableIds.ic_lock_off_b);
			this.lockText = context.getString(doors.isCentralLock() ?
					ResourceIds.dashboard_central_lock_closed : ResourceIds.dashboard_central_lock_opened);

			this.speedText = uiMessenger.formatSpeed(sensors.getSpeed());
			this.unitText = context.getString(uiMessenger.getSpeedUnitRes());
		}
		else
		{
			// Untracked data reuses the loading defaults, but isLoading is still cleared below.
			parked = false;
			lockAvailableInMotion = false;
			lockAvailableWhenParked = false;

			// Init default - closed
			leftDoorIcon = ContextCompat.getDrawable(context, DrawableIds.mycar_car_left_close);
			rightDoorIcon = ContextCompat.getDrawable(context, DrawableIds.mycar_car_right_close);
			trunkIcon = ContextCompat.getDrawable(context, DrawableIds.mycar_car_trunk_close);
			lockIcon = ContextCompat.getDrawable(context, DrawableIds.ic_lock_on_b);
			lockText = "...";
			speedText = "0";
			unitText = context.getString(uiMessenger.getSpeedUnitRes());
		}

		isLoading = false;
	}

	@Override
	public ScreenData getDetailScreen()
	{
		// If user is telematics with rcc then show the detail screen
		if (UserStore.getInstance().getUserState() == UserStore.UserState.TELEMATICS_RCC)
			return ServiceLocator.rccFeature.createRccRoute();

		// Any other user state gives null, so the card has no detail screen.
		return null;
	}
}
