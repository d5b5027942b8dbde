/*
 * Screen for scheduled engine starts. The base activity inflates the scheduled-start layout and
 * builds the activity's scope from the car settings module. onCreate then registers the
 * StartByScheduleViewModel held in viewModel and binds the layout to it. createIntent puts no
 * extras on the intent.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.StartByScheduleViewModel;
import app.resources.BindingIds;
import app.resources.LayoutIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.config.Module;

/**
 * Scheduled engine starts of the selected vehicle.
 */
public class ScheduledStartActivity extends BaseActivity {

    /**
     * This field is package-private and never assigned in this class, so it has to be set before
     * onCreate runs. The same instance is both registered and bound.
     */
    StartByScheduleViewModel viewModel;

    public static Intent createIntent(Context context) {
        return new Intent(context, ScheduledStartActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_scheduled_start;
    }

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createCarSettingsModule(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerViewModel(viewModel);
        // This binds the content view that the base activity inflated from getLayoutResId.
        // setVariable only has an effect if the layout declares a variable with viewModelId.
        ViewDataBinding binding = DataBindingUtil.bind(getContentView());
        binding.setVariable(BindingIds.viewModelId, viewModel);

    }
}
