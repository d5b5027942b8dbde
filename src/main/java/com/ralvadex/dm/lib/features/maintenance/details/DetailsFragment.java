/*
 * Edit screen for maintenance details that binds its content layout to the injected
 * MaintenanceDetailsPresenter and forwards save and cancel to that presenter. The save action's
 * enabled state follows the presenter's isComplete stream. The viewModel field must already be set
 * when onViewCreated runs, because both the binding and the subscription read it.
 */
package com.ralvadex.dm.lib.features.maintenance.details;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.base.BaseEditFragment;
import app.ui.binding.MaintenanceBinding;

import com.ralvadex.dm.lib.features.maintenance.typelist.MaintenanceDetailsPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DetailsFragment extends BaseEditFragment {

    /**
     * Assigned by DetailsMembersInjector when the fragment is built through
     * DetailsFragmentFactory.
     */
    MaintenanceDetailsPresenter viewModel;

    @Override
    protected int getTitleRes() {
        return ResourceIds.maintenance_details;
    }

    @Override
    protected int getContentLayoutId() {
        return LayoutIds.fragment_maintenance_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the view returned by getContent() rather than the root view passed in.
        MaintenanceBinding binding = DataBindingUtil.bind(getContent());
        binding.setViewModel(viewModel);

        // The subscription is registered so it is disposed with the fragment; updates are
        // delivered through the scheduler returned by AndroidSchedulers.a() before touching the save button.
        registerDisposable(viewModel.isComplete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(complete -> {
                    // Each emission overwrites the enabled state, so the most recent value from
                    // isComplete decides it.
                    setSaveEnabled(complete);
                }));
    }

    @Override
    public void save() {
        // The fragment holds no details of its own, so saving means asking the presenter to accept
        // what it already has.
        viewModel.acceptDetails();
    }

    @Override
    public void cancel() {
        viewModel.onBack();
    }
}
