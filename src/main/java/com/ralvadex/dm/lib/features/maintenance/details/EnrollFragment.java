/*
 * Request screen for a maintenance enrollment, bound to the injected MaintenanceDetailsPresenter.
 * Navigate-up, delete and share are forwarded to the presenter. The menu is rebuilt each time the
 * presenter's completion stream emits, combining that value with the view-only flag. Each
 * onViewCreated call also logs a screen-opened analytics event.
 */
package com.ralvadex.dm.lib.features.maintenance.details;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.services.ui.RequestFragmentBase;

import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter;

public class EnrollFragment extends RequestFragmentBase {

    MaintenanceDetailsPresenter viewModel;

    @Override
    protected int getContentLayoutRes() {
        return LayoutIds.fragment_maintenance_enroll_honda;
    }

    @Override
    protected int getTitleRes() {
        return ResourceIds.request_button;
    }

    @Override
    protected void onNavigateUp() {
        viewModel.onBack();
    }

    @Override
    protected void onDeleteRequested() {
        viewModel.delete();
    }

    @Override
    protected void onShareRequested() {
        viewModel.share();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewDataBinding binding = DataBindingUtil.bind(getContent());
        // setVariable is the generic binding call, so the layout must declare a variable with this
        // id for the presenter to reach it.
        binding.setVariable(BindingIds.viewModelId, viewModel);

        // isViewOnly is read again on every emission, so the menu uses the flag's value at that
        // moment, not its value when the subscription started.
        registerDisposable(viewModel.isCompletedObservable().subscribe(complete -> {
            setupMenu(viewModel.isViewOnly(), complete);
        }));

        analytics.logEvent(ResourceIds.Maintenance_CheckDetails_ScreenOpened);
    }
}
