/*
 * Polls the selected vehicle's device every 30 seconds and turns each result into dashboard cards,
 * indicators and map state. init builds one RxJava chain: a change of selected vehicle restarts
 * polling through switchMap, network work runs on the io scheduler, and results reach an
 * auth-aware handler on the main thread that calls initUI, which calls updateIndicators and
 * handleLocation. An error ends the chain, and the handler maps expiry, firmware and HTTP failures
 * to a notification or the ERROR state.
 */
package com.prisator.dashboard;

import android.content.Context;

import app.core2.AppPreferences;
import app.device.settings.SettingsApi;
import app.scorechart.ScoreHelper;
import devicestate.ui.AuthAwareHandler;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.dashboard.CarIndicator;
import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;
import com.ralvadex.dm.lib.features.dashboard.FirmwareUnavailableException;
import com.ralvadex.dm.lib.features.dashboard.indicator.CarStatusCard;
import com.ralvadex.dm.lib.features.dashboard.indicator.DashboardIndicator;
import com.ralvadex.dm.lib.features.dashboard.indicator.EvBatteryCard;
import com.ralvadex.dm.lib.features.dashboard.indicator.HealthCard;
import com.ralvadex.dm.lib.features.dashboard.indicator.MovingIndicator;
import com.ralvadex.dm.lib.features.dashboard.indicator.StatisticsCard;
import com.ralvadex.dm.lib.features.dashboard.indicator.VoltageIndicator;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.exceptions.ProofOfOwnershipExpiredException;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;
import com.ralvadex.dm.lib.features.rcc.models.DeviceInformation;
import com.ralvadex.dm.lib.features.rcc.models.DeviceLocation;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSensors;
import com.ralvadex.dm.lib.features.rcc.models.DeviceState;
import com.ralvadex.dm.lib.features.rcc.models.DeviceStatistics;
import com.prisator.dashboard.viewstates.HondaDashboardFuelLevelViewState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.HttpException;

public class HondaDashboardViewModel extends DashboardViewModel {
	public HondaDashboardViewModel(BaseActivity baseActivity, UserStore userStore, UiMessenger uiMessenger, AppConfig appConfig, SettingsApi settingsApi) {
		super(baseActivity, userStore, uiMessenger, appConfig, settingsApi);
	}

	@Override
	public void init() {
		// Disposes the previous subscription first, so calling init again does not leave two
		// pollers running.
		if (informationDisposable != null && !informationDisposable.isDisposed()) {
			informationDisposable.dispose();
		}

		Observable<DeviceInformation> observable = userStore.getSelectedVehicleState()
				.doOnSubscribe((Disposable disposable) -> {
					// Only ERROR and EMPTY change on subscribe: ERROR becomes LOADING, EMPTY
					// becomes CONTENT, and LOADING or CONTENT stay as they are.
					if (dataState.getState() == DataState.ERROR) {
						dataState.setState(DataState.LOADING);
					} else if (dataState.getState() == DataState.EMPTY) {
						dataState.setState(DataState.CONTENT);
					}
				})
				.switchMap(vehicle -> {
					// An expired proof of ownership ends the chain before any polling starts; the
					// handler turns it into the wizard notification.
					if (vehicle.getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired) {
						return Observable.error(new ProofOfOwnershipExpiredException());
					}

					// Poll the device every 30 seconds
					return Observable
							.interval(0L, 30L, TimeUnit.SECONDS)
							.flatMap(tick -> apiRemoto.deviceFirmware(userStore.getSelectedDeviceNumber()))
							.flatMap(firmware -> {
								// Device information is fetched only when the firmware check
								// passes; otherwise the error ends the whole chain, so polling
								// stops until init runs again.
								if (firmware.isVanillaHondaFirmware()) {
									return apiRemoto.deviceInformationOn(userStore.getSelectedDeviceNumber(), ScoreHelper.getDefaultPeriod());
								} else {
									return Observable.error(new FirmwareUnavailableException());
								}
							})
							.observeOn(AndroidSchedulers.mainThread())
							.doOnError(error -> isRefreshing.set(false))
							.doOnNext((Consumer<DeviceInformation>) information -> isRefreshing.set(false));
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());

		AuthAwareHandler<DeviceInformation> handler = new AuthAwareHandler<DeviceInformation>(getBaseActivity()) {
			@Override
			public void onNext(DeviceInformation information) {
				scoreStore.setActivationDate(information.getState().getActivationDate());
				initUI(information);
			}

			@Override
			public void onError(Throwable error) {
				// The base handler sees every error first; only the three listed types add
				// dashboard handling, and any other error leaves dataState as it was.
				super.onError(error);

				if (error instanceof ProofOfOwnershipExpiredException) {
					wizard.showPooNotification();
				} else if (error instanceof FirmwareUnavailableException) {
					dataState.setState(DataState.ERROR);
				} else if (error instanceof HttpException) {
					dataState.setState(DataState.ERROR);
				}
			}
		};

		observable.subscribeWith(handler);
		// Kept so the next init call can dispose this subscription.
		this.informationDisposable = (Disposable) handler;
	}

	@Override
	public void initUI(DeviceInformation information) {
		DeviceSensors sensors = information.getSensors();
		DeviceStatistics statistics = information.getStatistics();
		DeviceState.SensorsState sensorsState = information.getState().getSensorsState();

		// While the device is still connecting, only the wizard message is shown and the existing
		// cards and data state are left untouched.
		if (sensorsState == DeviceState.SensorsState.ConnectingWithDevice) {
			wizard.showConnectingWithDevice();
		} else {
			dataState.setState(DataState.CONTENT);

			observableHealthCheck.set(new HealthCard(getContext(), userStore, information.getLastHealthCheck()));
			observableDoors.set(new CarStatusCard(getContext(), displayHelper, sensors, information.getState()));
			// Speed is shown only when the car is not parked and its movement is tracked; e.g. a
			// moving car reported as Untracked hides it.
			speedVisible.set(!observableDoors.get().parked && information.getState().getMovingState() != DeviceState.MovingState.Untracked);
			observableDrivingEfficiency.set(new StatisticsCard(getContext(), displayHelper, statistics));

			updateIndicators(getContext(), displayHelper, sensorsState, sensors);

			handleLocation(information.getLocation(), information.getState().getMovingState());
		}
	}

	@Override
	protected void handleLocation(DeviceLocation location, DeviceState.MovingState movingState) {
		// For ConnectingWithDevice or Untracked the last location indicator is rewrapped with the
		// new state and the map is not moved; any other state moves and centres the map only if a
		// location came with it.
		if (movingState == DeviceState.MovingState.ConnectingWithDevice || movingState == DeviceState.MovingState.Untracked) {
			MovingIndicator movingIndicator = new MovingIndicator(observableLocation.get());
			movingIndicator.setMovingState(movingState);
			observableLocation.set(movingIndicator);
		} else if (location != null) {
			lastLocation = location;

			updateLocation(lastLocation.getLatLng(), movingState);
			centerMap();
		}

		UserVehicle currentVehicle = userStore.getVehicleById(userStore.getStoredToken());
		// A guest is a vehicle found for the stored token with GUEST access; a missing vehicle
		// counts as not a guest.
		boolean isGuest = currentVehicle != null && userStore.getVehicleById(userStore.getStoredToken()).getAccessType() == UserVehicle.AccessType.GUEST;
		// Hiding needs Untracked; e.g. Untracked, non-guest, message not dismissed gives false and
		// the block stays visible, while any tracked state gives false.
		boolean hideLocation = movingState == DeviceState.MovingState.Untracked && (isGuest || AppPreferences.isLocationTrackingMessageHidden(getContext()));

		hideLocationBlock.onNext(hideLocation);
	}

	@Override
	protected DashboardIndicator createIndicator(CarIndicator carIndicator, Context context, UiMessenger uiMessenger, DeviceSensors sensors) {
		// Each named case returns a specialised indicator only when no custom box icon is set;
		// with the icon set, control falls through the remaining cases, which test the same flag,
		// and reaches the generic indicator below.
		switch (carIndicator.getName()) {
			case fuelLevel:
				if (!carIndicator.getBoxCustomIcon()) {
					if (sensors != null)
						return HondaDashboardFuelLevelViewState.create(context, uiMessenger, sensors, carIndicator);
					else
						return HondaDashboardFuelLevelViewState.create(context);
				}
			case voltage:
				if (!carIndicator.getBoxCustomIcon()) {
					if (sensors != null)
						return VoltageIndicator.create(context, uiMessenger, sensors, carIndicator);
					else
						return VoltageIndicator.create(context);
				}
			case evBatteryLevelPercents:
				if (!carIndicator.getBoxCustomIcon()) {
					if (sensors != null)
						return EvBatteryCard.create(context, uiMessenger, sensors, carIndicator);
					else
						return EvBatteryCard.create(context);
				}
		}

		// Null sensors produce a placeholder built from the context alone, for both the
		// specialised and the generic indicators.
		if (sensors != null)
			return DashboardIndicator.create(context, uiMessenger, sensors, carIndicator);
		else
			return DashboardIndicator.create(context);
	}
}
