/*
 * Puts two view models on one layout: VehicleSettingsViewModel for car status notifications and
 * InboxSettingsPresenter for notification preferences, both injected from the car settings module.
 * onCreate registers each one and binds it to its own layout variable, then starts both with init.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.VehicleSettingsViewModel;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.inbox.settings.InboxSettingsPresenter;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.config.Module;

/**
 * Notification settings: car status notifications of the selected vehicle and marketing preferences.
 */
public class NotificationsSettingsActivity extends BaseActivity {

    VehicleSettingsViewModel viewModel;
    InboxSettingsPresenter secondaryViewModel;

    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationsSettingsActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_notifications_settings;
    }

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createCarSettingsModule(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerViewModel(viewModel);
        ViewDataBinding binding = DataBindingUtil.bind(getContentView());
        binding.setVariable(BindingIds.carStatus, viewModel);
        registerViewModel(secondaryViewModel);
        binding.setVariable(BindingIds.notificationPreferences, secondaryViewModel);
        // The screen's load state is the marketing preferences' one; the car status part hides
        // itself when the vehicle settings are unavailable.
        binding.setVariable(BindingIds.viewModelId, secondaryViewModel);
        // Both init calls come after every variable is set, so the first values they publish reach
        // a fully bound layout.
        viewModel.init();
        secondaryViewModel.init();
    }
}
