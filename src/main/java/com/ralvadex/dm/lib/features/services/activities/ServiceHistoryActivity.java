/*
 * Shows the service history list. In onCreate, the injected ServicesListPresenter is bound to the
 * content view, registered with the base activity, and started with init() once the toolbar back
 * button is set.
 */
package com.ralvadex.dm.lib.features.services.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.resources.LayoutIds;
import app.ui.binding.ListCardBinding;
import app.booking.select.ServicesListPresenter;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

public class ServiceHistoryActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_service_history;
    }

    /**
     * Package-private so that ServiceHistoryActivityInjector can assign it directly.
     */
    ServicesListPresenter viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ListCardBinding) DataBindingUtil.bind(getContentView())).setModel(viewModel);
        registerViewModel(viewModel);
        setToolbarBackButton();
        viewModel.init();
    }

}
