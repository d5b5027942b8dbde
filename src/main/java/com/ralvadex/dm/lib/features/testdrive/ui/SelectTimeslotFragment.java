/*
 * Shows the date-and-time picker screen. It inflates the layout, sets up the toolbar, binds the
 * layout to the injected timeslot view model and, once the view exists, asks for calendar read and
 * write permissions. The toolbar's close icon sends back navigation to the view model.
 */
package com.ralvadex.dm.lib.features.testdrive.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.binding.DayPickerBinding;
import app.booking.select.AbstractTimeslotScreen;
import app.ui.base.BaseFragment;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class SelectTimeslotFragment extends BaseFragment {

    AbstractTimeslotScreen viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.fragment_select_timeslot, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(ViewIds.toolbar);
        toolbar.setNavigationIcon(DrawableIds.ic_close);

        // View.setElevation exists only from API 21, so the flat toolbar is skipped on older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
        }
        toolbar.setTitle(ResourceIds.date_and_time);
        toolbar.setNavigationOnClickListener(v -> viewModel.onBack());

        // The root view must come from a data-binding layout whose generated class is
        // DayPickerBinding. The view model is injected before the view is created, so it can be
        // set straight away.
        DayPickerBinding binding = DataBindingUtil.bind(view);
        binding.setViewModel(viewModel);

        // ignoreElements discards the grant result, so subscribing only triggers the system
        // permission prompt. The subscription is passed to registerDisposable together with the
        // fragment's other subscriptions.
        RxPermissions rxPermission = new RxPermissions(getBaseActivity());
        // A failed permission request is treated as not granted
        registerDisposable(rxPermission.request("android.permission.WRITE_CALENDAR",
                "android.permission.READ_CALENDAR")
                .onErrorReturn(throwable -> false)
                .ignoreElements()
                .subscribe());
    }
}
