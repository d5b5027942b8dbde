/*
 * Loads the inbox settings from a repository, exposes each flag and the retention label through
 * getters, and writes changes back. init fetches a SettingResponse and replaces the held one,
 * moving dataState through loading to content or error. Each change method edits that same object
 * in place and calls saveSettings, which shows a progress dialog, notifies the view on success,
 * reloads through init on failure, and emits on the state stream in both cases. Choosing the
 * do-not-keep retention goes through a confirmation dialog before saving.
 */
package app.inbox.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import c.c.a.a.w.l.inbox.repository.SettingsRepository;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.adapter.ItemAdapter;
import app.ui.binding.CounterBinding;
import app.ui.dialog.AppDialog;
import app.ui.dialog.ItemPickerDialog;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.ui.DataState;
import com.ralvadex.dm.lib.features.inbox.models.RetentionPeriod;
import com.ralvadex.dm.lib.features.inbox.models.SettingResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InboxSettingsPresenter extends BaseViewModel {

    SettingsRepository settingsRepository;
    AppConfig appConfig;

    /**
     * Both the picker rows and getRetentionLabel read labels from this map, so a period without an
     * entry gets a null label.
     */
    private static Map<RetentionPeriod, Integer> retentionLabels = new HashMap<RetentionPeriod,Integer>() {{
        put(RetentionPeriod.KeepForever, ResourceIds.inbox_settings_retention_period_forever);
        put(RetentionPeriod.KeepFor1Month, ResourceIds.inbox_settings_retention_period_1month);
        put(RetentionPeriod.KeepFor1Week, ResourceIds.inbox_settings_retention_period_1week);
        put(RetentionPeriod.KeepFor1Day, ResourceIds.inbox_settings_retention_period_1day);
        put(RetentionPeriod.DoNotKeep, ResourceIds.inbox_settings_retention_period_donotkeep);
        put(RetentionPeriod.Unknown, ResourceIds.inbox_settings_retention_period_unknown);
    }};

    /**
     * Getters read this empty response until init delivers data; applySettings swaps in the
     * repository's object, and the change methods then mutate that instance.
     */
    private SettingResponse settings = new SettingResponse();
    /**
     * A BehaviorSubject replays its latest value to late subscribers; saveSettings pushes a
     * placeholder object after each save attempt.
     */
    private io.reactivex.subjects.BehaviorSubject<Object> stateSubject = io.reactivex.subjects.BehaviorSubject.create();

    public InboxSettingsPresenter(BaseActivity context) {
        super(context);
    }

    private void updateRetentionPeriod(RetentionPeriod retentionPeriod) {
        settings.setRetentionPeriod(retentionPeriod);
        saveSettings();
    }

    /**
     * Sends the whole settings object, not just the changed field. On error the failure is logged
     * and init reloads from the repository, replacing the local edits that failed to save.
     * doFinally hides the progress dialog and signals the state stream after either success or
     * error. The subscription is passed to registerDisposable.
     */
    private void saveSettings() {
        registerDisposable(settingsRepository.saveSettings(settings)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSubscribe((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) v -> getBaseActivity().getProgressDialog().show())
            .doFinally(() -> {
                getBaseActivity().getProgressDialog().hide();
                stateSubject.onNext(new Object());
            })
            .subscribe(this::notifyChange, t -> {
                logError(t);
                init();
            })
        );
    }

    /**
     * Saves only on a real change: switching an already enabled flag on does nothing, so no
     * request is sent. The other change methods follow the same rule.
     */
    public void changeRequestStatus(boolean on) {
        if (settings.isRequestStatusEnabled() != on) {
            settings.setRequestStatusEnabled(on);
            saveSettings();
        }
    }

    public void changeSpecialOffers(boolean on) {
        if (settings.isSpecialOffersEnabled() != on) {
            settings.setSpecialOffersEnabled(on);
            saveSettings();
        }
    }

    public void showRetentionPicker() {
        // Choices run from shortest to longest retention; Unknown is never offered.
        List<RetentionPeriod> list = new ArrayList<>();
        list.add(RetentionPeriod.DoNotKeep);
        list.add(RetentionPeriod.KeepFor1Day);
        list.add(RetentionPeriod.KeepFor1Week);
        list.add(RetentionPeriod.KeepFor1Month);
        list.add(RetentionPeriod.KeepForever);
        ItemAdapter<RetentionPeriod> adapter = new ItemAdapter<RetentionPeriod>(getContext(), list) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row is inflated for every position, with convertView unused; the label
                // resource is passed to the binding through setCount.
                CounterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.item_inbox_settings_retention_period, parent, false);
                RetentionPeriod item = getItem(position);
                binding.setCount(retentionLabels.get(item));
                return binding.getRoot();
            }

        };
        ItemPickerDialog<RetentionPeriod> dialog = new ItemPickerDialog<>(getContext(), adapter, getContext().getString(ResourceIds.inbox_settings_retention_period));
        dialog.setListener(new ItemPickerDialog.ChoiceListener<RetentionPeriod>() {
            @Override
            public void onAction() { }

            @Override
            public void onItemSelected(RetentionPeriod item) {
                // Do-not-keep saves only after the confirmation dialog's positive button; every
                // other period is saved at once.
                if (item == RetentionPeriod.DoNotKeep) {
                    confirmRemoveAll(item);
                } else {
                    updateRetentionPeriod(item);
                }
            }
        });
        dialog.show();
    }

    public boolean isDealerChatEnabled() {
        return settings.isDealerChatEnabled();
    }

    /**
     * hide() returns a plain Observable, so callers can subscribe but cannot emit.
     */
    public io.reactivex.Observable<Object> getStateStream() {
        return stateSubject.hide();
    }

    /**
     * Each call starts a new request whose result or error is delivered on the main thread. It
     * also runs from retry and after a failed save.
     */
    public void init() {
        dataState.setState(DataState.LOADING);
        settingsRepository.getSettings()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::applySettings, this::showError);
    }

    public boolean isPersonalOffersEnabled() {
        return settings.isPersonalOffersEnabled();
    }

    public boolean isRequestStatusEnabled() {
        return settings.isRequestStatusEnabled();
    }

    /**
     * Returns null when the current period has no entry in retentionLabels.
     */
    public Integer getRetentionLabel() {
        return retentionLabels.get(settings.getRetentionPeriod());
    }

    public boolean isSpecialOffersEnabled() {
        return settings.isSpecialOffersEnabled();
    }

    public boolean isInboxFeatureEnabled() {
        return appConfig.getInboxFeatureToggle().isEnabled();
    }

    @Override
    public void retry() {
        init();
    }

    private void showError(Throwable t) {
        dataState.setState(DataState.error(t));
    }

    private void applySettings(SettingResponse response) {
        dataState.setState(DataState.CONTENT);
        settings = response;
        notifyChange();
    }

    private void logError(Throwable t) {
        timber.log.Timber.d(t);
    }

    public void changePersonalOffers(boolean on) {
        if (settings.isPersonalOffersEnabled() != on) {
            settings.setPersonalOffersEnabled(on);
            saveSettings();
        }
    }

    /**
     * Shows a delete-styled alert; only the positive button saves the chosen period, and cancel
     * leaves the settings untouched.
     */
    protected void confirmRemoveAll(RetentionPeriod item) {
        {
            AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getContext());
            builder.setIcon(ContextCompat.getDrawable(getContext(), DrawableIds.ic_delete));
            builder.setIconColor(ContextCompat.getColor(getContext(), ColorResources.ic_light));
            builder.setIconColor(ContextCompat.getColor(getContext(), ColorResources.dialog_attention));
            builder.setDescription(getString(ResourceIds.remove_all_inbox_messages));
            builder.setPositiveText(ResourceIds.remove);
            builder.setNegativeText(ResourceIds.cancel);
            builder.setPositiveListener((dialog, which) -> updateRetentionPeriod(item));
            builder.show();
        }
    }

    public void changeDealerChat(boolean on) {
        if (settings.isDealerChatEnabled() != on) {
            settings.setDealerChatEnabled(on);
            saveSettings();
        }
    }
}
