/*
 * Binds the privacy and security layout to an injected ProfileSettingsViewModel and then asks it
 * to load the profile. Unlike the car settings screens, it builds its scope from the general
 * settings module rather than the car settings one.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.ProfileSettingsViewModel;
import app.resources.BindingIds;
import app.resources.LayoutIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.config.Module;

/**
 * Privacy and security settings: PIN change, fingerprint, phone change, consents, privacy policies and account deletion.
 */
public class PrivacySecuritySettingsActivity extends BaseActivity {

    ProfileSettingsViewModel viewModel;

    public static Intent createIntent(Context context) {
        return new Intent(context, PrivacySecuritySettingsActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_privacy_security_settings;
    }

    @Override
    protected Module createScopeModule() {
        return getModulesProvider().createSettingsModule(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerViewModel(viewModel);
        ViewDataBinding binding = DataBindingUtil.bind(getContentView());
        binding.setVariable(BindingIds.viewModelId, viewModel);
        // Called after binding, so the loaded profile fills an already bound layout; it runs on
        // every onCreate, so a recreated activity loads the profile again.
        viewModel.loadProfile();
    }
}
