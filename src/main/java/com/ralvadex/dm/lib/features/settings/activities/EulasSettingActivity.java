/*
 * Shows the list of accepted agreements. Unlike the sibling screens, it builds EulaListViewModel
 * itself in onCreate from the injected AgreementService, binds it as the layout's viewModelId
 * variable and then calls init to load the list.
 */
package com.ralvadex.dm.lib.features.settings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.agreement.service.AgreementService;
import app.inbox.settings.EulaListViewModel;
import app.resources.BindingIds;
import app.resources.LayoutIds;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

/**
 * Lists the EULAs the user has accepted; each opens its text.
 */
public class EulasSettingActivity extends BaseActivity {

    AgreementService repository;
    EulaListViewModel viewModel;

    public static Intent createIntent(Context context) {
        return new Intent(context, EulasSettingActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_eulas_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // repository is read here, so injection must already have happened; a new view model is
        // created on every onCreate, including after recreation.
        viewModel = new EulaListViewModel(this, repository);
        registerViewModel(viewModel);
        ViewDataBinding binding = DataBindingUtil.bind(getContentView());
        binding.setVariable(BindingIds.viewModelId, viewModel);
        viewModel.init();
    }
}
