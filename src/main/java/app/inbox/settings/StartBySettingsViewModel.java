/*
 * Backs a start-by settings screen. onDataReady copies loaded DeviceSettings into data-binding
 * fields: the scheduled item count, the auto-start duration, the temperature flags and values, and
 * their formatted text. It also keeps a private travel-mode flag. Input from switches, option
 * pickers and dialogs either updates these fields locally or sends requests through SettingsApi
 * via runCompletable. The temperature-border dialog and the temperature switch both drive
 * setAutoStart and setDriverMode. uiMessenger is assigned after construction and must be set
 * before onDataReady formats temperatures.
 */
package app.inbox.settings;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.resources.AttrIds;
import app.resources.ResourceIds;
import app.ui.dialog.AppDialog;
import app.device.settings.SettingsApi;
import app.settings.nav.SettingsLauncher;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.UiMessenger;
import com.ralvadex.dm.lib.features.profile.UserStore;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.rcc.models.DeviceSettings;

public class StartBySettingsViewModel extends DeviceSettingsViewModel
{
    /**
     * Package-private so the members injector can fill it after the constructor runs.
     */
    UiMessenger uiMessenger;
    public ObservableBoolean temperatureEnabled = new ObservableBoolean();
    public ObservableField<Integer> scheduledItemCount = new ObservableField<>(0);
    public ObservableField<Integer> autoStartDuration = new ObservableField<>();
    public ObservableField<Integer> lowTemperatureOption = new ObservableField<>(0);
    public ObservableField<Integer> highTemperatureValue = new ObservableField<>();
    public ObservableField<String> lowTemperatureText = new ObservableField<>("");
    public ObservableField<Integer> lowTemperatureValue = new ObservableField<>();
    public ObservableField<String> highTemperatureText = new ObservableField<>("");
    private boolean travelModeEnabled = false;

    public StartBySettingsViewModel(BaseActivity activity, SettingsApi settingsApi, UserStore userStore)
    {
        super(activity, settingsApi, userStore);
    }

    /**
     * Option 0 turns auto start on and driver mode off, and any other index does the reverse; for
     * example, 1 gives setAutoStart(false) followed by setDriverMode(true). With concatWith, the
     * second request starts only after the first completes and is skipped if the first fails.
     */
    private void selectTemperatureOption(int startByOptionId)
    {
        this.lowTemperatureOption.set(startByOptionId);

        this.runCompletable(this.settingsApi.setAutoStart(startByOptionId == 0)
                                            .concatWith(this.settingsApi.setDriverMode(startByOptionId != 0)));
    }

    @Override
    protected void onDataReady(DeviceSettings data, UserVehicle vehicle)
    {
        if (data == null)
        {
            return;
        }

        // Falls back to 0 when either the schedule or its item list is missing.
        this.scheduledItemCount.set((data.getStartBySchedule() != null) && data.getStartBySchedule().getItems() != null ?
                                    data.getStartBySchedule().getItems().size() : 0);

        // Read only by onTravelModeClicked, which shows a notice instead of opening the schedule
        // while this is true.
        this.travelModeEnabled = data.getTravelMode() != null && data.getTravelMode().isEnabled();

        // A missing auto-start block gives a duration of 0.
        this.autoStartDuration.set((data.getAutoStart()) != null? data.getAutoStart().getDuration() : 0);

        this.temperatureEnabled.set(data.getStartByTemperature() != null && (data.getStartByTemperature().isLowTemperatureEnabled() || data.getStartByTemperature().isHighTemperatureEnabled()));
        // 1 when the low-temperature start is enabled, otherwise 0; these are the same indices
        // that the border dialog passes to selectTemperatureOption.
        this.lowTemperatureOption.set(data.getStartByTemperature() != null && data.getStartByTemperature().isLowTemperatureEnabled() ? 1 : 0);
        this.highTemperatureValue.set(data.getStartByTemperature() != null ? data.getStartByTemperature().getHighTemperatureValue() : 0);
        this.lowTemperatureValue.set(data.getStartByTemperature() != null ? data.getStartByTemperature().getLowTemperatureValue() : 0);
        this.updateTemperatureText(true, this.highTemperatureValue.get());
        this.updateTemperatureText(false, this.lowTemperatureValue.get());
    }

    public void onTravelModeClicked()
    {
        if(travelModeEnabled) {
            showTravelModeDialog();
        } else {
            SettingsLauncher.openScheduledStart(getActivity());
        }
    }

    /**
     * Informational dialog with a single OK button whose listener performs no action.
     */
    private void showTravelModeDialog()
    {
        AppDialog.AlertBuilder dialog = new AppDialog.AlertBuilder(getContext());
        dialog.setTitle(getString(ResourceIds.settings_travel_mode));
        dialog.setDescription((CharSequence) getString(ResourceIds.settings_travel_mode_desc));

        dialog.setPositiveText(getString(ResourceIds.ok));
        dialog.setPositiveListener((d, which) -> {
        });
        dialog.show();

    }

    /**
     * Lists the temp_border array; picking an item passes its index to selectTemperatureOption,
     * and the positive button carries the cancel label.
     */
    public void showTemperatureBorderDialog()
    {
        com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext());
        dialog.title(ResourceIds.settings_temperature_border);
        dialog.items(AttrIds.temp_border);
        dialog.positiveText(ResourceIds.cancel);
        dialog.itemsCallback((d, itemView, which, text) -> {
            this.selectTemperatureOption(which);
        });

        dialog.show();
    }

    /**
     * Only id 1 is handled. Turning it off disables auto start and then driver mode in sequence;
     * turning it on enables auto start only, leaving driver mode untouched.
     */
    public void onSwitchChanged(int settingId, View view, final boolean enabled)
    {
        switch (settingId)
        {
            case 1:
                this.temperatureEnabled.set(enabled);
                if (!enabled)
                {
                    this.runCompletable(this.settingsApi.setAutoStart(false)
                                                        .concatWith(this.settingsApi.setDriverMode(false)));
                }
                else
                {
                    this.runCompletable(this.settingsApi.setAutoStart(true));
                }
                break;
        }
    }

    public void onTemperatureChanged(int settingId, int value, boolean canceled)
    {
        if (!canceled)
        {
            return;
        }

        // Id 0 sets the duration, id 2 the high value and id 3 the low value, with the last two
        // refreshing their text. Nothing here is sent to SettingsApi.
        switch (settingId)
        {
            case 0:
                this.autoStartDuration.set(value);
                break;
            case 2:
                this.highTemperatureValue.set(value);
                this.updateTemperatureText(true, value);
                break;
            case 3:
                this.lowTemperatureValue.set(value);
                this.updateTemperatureText(false, value);
                break;
        }
    }

    /**
     * Each id sends the value straight to SettingsApi without touching any bound field: 0 the
     * speed limit, 2 the minimum speed, 3 the default radius.
     */
    public void onOptionSelected(int settingId, int value)
    {
        switch (settingId)
        {
            case 0:
                this.runCompletable(this.settingsApi.setSpeedLimit(value));
                break;
            case 2:
                this.runCompletable(this.settingsApi.setMinimumSpeed(value));
                break;
            case 3:
                this.runCompletable(this.settingsApi.setDefaultRadius(value));
                break;
        }
    }

    /**
     * Formats through uiMessenger, which must already be injected or this throws
     * NullPointerException.
     */
    private void updateTemperatureText(boolean isHighTemp, int value)
    {
        if (isHighTemp)
        {
            this.lowTemperatureText.set(uiMessenger.formatTemperature(value));
        }
        else
        {
            this.highTemperatureText.set(uiMessenger.formatTemperature(value));
        }
    }

    @Override
    protected boolean needCapabilities()
    {
        return true;
    }
}
