/*
 * Hosts a ZoneListViewModel from the car settings module on the empty layout. onCreate only
 * registers the view model and binds nothing, so this class adds no views of its own; createIntent
 * builds an explicit Intent with no extras.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.inbox.settings.ZoneListViewModel;
import app.resources.LayoutIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.config.Module;

/**
 * Trip logbook e-mail settings of the selected vehicle.
 */
public class EmailTripLogbookActivity extends BaseActivity {

    ZoneListViewModel viewModel;

    public static Intent createIntent(Context context) {
        return new Intent(context, EmailTripLogbookActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_empty;
    }

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createCarSettingsModule(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerViewModel(viewModel);

    }
}
