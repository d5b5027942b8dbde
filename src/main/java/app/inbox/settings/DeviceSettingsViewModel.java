/*
 * Loads a device's settings together with the selected vehicle and moves the screen's data state
 * through LOADING, CONTENT or an error. init calls loadSettings, which zips the settings request,
 * optionally paired with a device-capabilities request, with the current vehicle, then on the main
 * thread hands both to onDataReady before switching to CONTENT. Changes go through runCompletable,
 * which wraps the request in the activity's progress dialog and reloads on failure. Subclasses
 * adjust behaviour by overriding needCapabilities, onDataReady, onDataComplete and
 * reloadAfterError, and the static helpers put listeners and values onto settings widgets.
 */
package app.inbox.settings;

import android.util.Pair;

import androidx.databinding.ObservableField;

import app.core.MainApplication;
import app.device.settings.SettingsApi;
import app.session.rx.ErrorReportingObserver;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.calnevo.data.exceptions.ProofOfOwnershipExpiredException;
import com.ralvadex.dm.lib.features.calnevo.data.models.ProofOfOwnershipUserStatus;
import com.ralvadex.dm.lib.features.rcc.models.DeviceCapabilities;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSettings;
import com.ralvadex.dm.lib.features.settings.ui.seekbar.ProgressListener;
import com.ralvadex.dm.lib.features.settings.ui.seekbar.SettingSeekBar;
import com.ralvadex.dm.lib.features.settings.ui.seekbar.ValueListener;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.CheckedListener;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingExpandableLayout;

import devicestate.ui.AuthAwareListHandler;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DeviceSettingsViewModel extends BaseViewModel {

	protected SettingsApi settingsApi;
	protected UserStore userStore;
	/**
	 * Filled only when needCapabilities returns true and the remote capabilities call succeeds;
	 * until then it holds null.
	 */
	public ObservableField<DeviceCapabilities> capabilities = new ObservableField<>();

	protected DeviceSettingsViewModel(BaseActivity baseActivity, SettingsApi preferences,
			UserStore userStore) {
		super(baseActivity);
		this.settingsApi = preferences;
		this.userStore = userStore;
		// A new instance starts in LOADING, so the screen shows progress even before init is
		// called.
		this.dataState.setState(DataState.LOADING);
	}

	/**
	 * onDataReady runs before the state flips to CONTENT, so subclasses can fill their bindings
	 * before the content is shown.
	 */
	protected void onSettingsLoaded(DeviceSettings data, UserVehicle uv) {
		onDataReady(data, uv);
		this.dataState.setState(DataState.CONTENT);
	}

	protected boolean needCapabilities() {
		return false;
	}

	/**
	 * Throws in any subclass that never requests capabilities; even when allowed, the result is
	 * null until the load has succeeded.
	 */
	public DeviceCapabilities getCapabilities() {
		if (!needCapabilities()) {
			throw new RuntimeException(
					"Capabilities not available. Override needCapabilities() and return true");
		}
		return capabilities.get();
	}

	public static void setSeekBarListeners(SettingSeekBar view, ProgressListener pl, ValueListener vl) {
		if (pl != null) {
			view.setProgressChangedListener(pl);
		}
		if (vl != null) {
			view.setChangedListener(vl);
		}
	}

	public static void setExpandableCheckedListener(SettingExpandableLayout view,
			CheckedListener cl) {
		view.setCheckedListener(cl);
	}

	/**
	 * Takes max before min but passes them to setRange as min then max; for example max 10, min 0,
	 * val 5 gives setRange(0, 10) and then setValue(5).
	 */
	public static void setSeekBarRange(SettingSeekBar seekBar, int max, int min, int val) {
		seekBar.setRange(min, max);
		seekBar.setValue(val);
	}

	public static void setExpanded(SettingExpandableLayout view, boolean flag) {
		if (flag) {
			view.expand(true);
		} else {
			view.collapse(true);
		}
	}

	protected Single<DeviceSettings> loadSettingsWithCapabilities() {
		// Fails right away when the vehicle's proof of ownership has expired.
		return userStore.getSelectedVehicleState().firstOrError()
				.flatMap(
						(uv) -> {
							if (uv.getProofOfOwnershipStatus() == ProofOfOwnershipUserStatus.Expired) {
								return Single
										.error(new ProofOfOwnershipExpiredException());
							}

							// With capabilities, both requests run in parallel and a failure of
							// either fails the whole Single; the capabilities are stored as a side
							// effect, and the merger passes only the settings on.
							if (needCapabilities()) {
								return Single.zip(
										settingsApi.getSettings(),
										MainApplication.getApp().getApiRemoto()
												.deviceCapabilities(userStore
														.getSelectedDeviceNumber())
												.singleOrError().subscribeOn(Schedulers.io())
												.doOnSuccess(v -> {
													capabilities.set(v);
												}),
										SettingsCapabilitiesMerger.instance);
							} else {
								return settingsApi.getSettings();
							}
						});
	}

	public void init() {
		loadSettings();
	}

	protected void loadSettings() {
		// Results are observed on the main thread because both the success and the error path
		// update bindings and the data state.
		Single<Pair<DeviceSettings, UserVehicle>> single = Single.zip(loadSettingsWithCapabilities(),
				userStore.getSelectedVehicleState().firstOrError(), Pair::new)
				.observeOn(AndroidSchedulers.mainThread());
		AuthAwareListHandler<Pair<DeviceSettings, UserVehicle>> handler
				= new AuthAwareListHandler<Pair<DeviceSettings, UserVehicle>>(getBaseActivity()) {
			@Override
			public void onSuccess(Pair<DeviceSettings, UserVehicle> pair) {
				super.onSuccess(pair);
				onSettingsLoaded(pair.first, pair.second);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				onLoadError(e);
			}
		};
		single.subscribeWith(handler);
		registerDisposable((Disposable) handler);
	}

	@Override
	public void retry() {
		// Unlike init, retry first resets the state to LOADING, because an earlier failure left it
		// in an error state.
		this.dataState.setState(DataState.LOADING);
		loadSettings();
	}

	protected void onLoadError(Throwable e) {
		this.dataState.setState(DataState.error(e));
	}

	protected void onDataReady(DeviceSettings settings, UserVehicle u) {

	}

	protected void runCompletable(Completable completable) {
		// The dialog is shown when the request is subscribed and hidden in doFinally, so it closes
		// on completion, on error and on disposal alike.
		Completable observed = completable.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> getBaseActivity().getProgressDialog().show())
				.doFinally(() -> getBaseActivity().getProgressDialog().hide());
		// onError does not call super, so reloadAfterError takes the place of the observer's own
		// error handling; by default it fetches the settings again, so the widgets drop the change
		// that failed.
		ErrorReportingObserver observer = new ErrorReportingObserver(getBaseActivity()) {

			@Override
			public void onError(Throwable e) {
				reloadAfterError(e);
			}

			@Override
			public void onComplete() {
				onDataComplete();
			}
		};
		observed.subscribeWith(observer);
		registerDisposable((Disposable) observer);
	}

	/**
	 * Sends one settings change; like the other setters it reloads the settings when it fails.
	 */
	protected void applySettings(ScreenData change) {
		runCompletable(change.sendTo(settingsApi));
	}

	protected void reloadAfterError(Throwable e) {
		loadSettings();
	}

	protected void onDataComplete() {

	}
}
