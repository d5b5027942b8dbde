/*
 * Builds the roadside-assistance phone list and links the fragment to its view model.
 * setupPhoneList registers one renderer for each kind of row: service entries, info cards, titles
 * and three button rows. Each renderer's click handler calls back into the view model.
 * onViewCreated subscribes to the view model's progress, error and old-firmware streams, and turns
 * their events into progress-dialog updates and alert dialogs.
 */
package com.prisator.evvodex.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.CompositeAdapter;
import app.sticky.title.TitleAdapter;
import app.ui.dialog.AppDialog;
import app.ui.dialog.DialogHelper;
import app.base.mobile.lib.features.evvodex.decoration.DividerDecoration;
import c.c.a.a.w.q.evvodex.fragments.EvvoDexListFragment;
import app.evvodex.ui.CheckPlansButtonAdapter;
import app.evvodex.ui.ItemInfoAdapter;
import app.evvodex.ui.LocationDisabledButtonAdapter;
import app.evvodex.ui.EvvoDexAdapter;

import com.prisator.mapbox.R;
import com.prisator.evvodex.renderers.HondaItemProveOwnershipButtonRenderer;
import com.prisator.evvodex.viewmodels.HondaListViewModel;

public class HondaListFragment extends EvvoDexListFragment {

    @Override
    protected void setupPhoneList() {
        // Every renderer gets the fragment context, and clicks are forwarded as view-model calls,
        // so the renderers hold no screen logic.
        CompositeAdapter adapter = new CompositeAdapter();
        adapter.registerRenderer(new EvvoDexAdapter(getContext(), (evvoDex) -> getViewModel().makeCall(getContext(), evvoDex)));
        adapter.registerRenderer(new ItemInfoAdapter(getContext()));
        adapter.registerRenderer(new TitleAdapter(getContext()));
        adapter.registerRenderer(new LocationDisabledButtonAdapter(getContext(), (v, isChecked) -> getViewModel().enableLocationTracking()));
        adapter.registerRenderer(new CheckPlansButtonAdapter(getContext(), (v) -> getViewModel().onCheckPlansClick()));
        adapter.registerRenderer(new HondaItemProveOwnershipButtonRenderer(getContext(),
                (v) -> getViewModel().onProveTheOwnershipClicked()));
        // The rows come from the view model's list and are set on the adapter before the adapter
        // is attached to phoneList.
        adapter.setItems(getViewModel().getPhoneNumbersList());

        phoneList.addItemDecoration(new DividerDecoration(getContext()));
        // Tells RecyclerView that changes to the adapter's content do not change the list's own
        // size.
        phoneList.setHasFixedSize(true);
        phoneList.setLayoutManager(new LinearLayoutManager(getContext()));
        phoneList.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model's getters already move these streams onto the main thread, so each
        // callback can touch views and dialogs directly.
        registerDisposable(
                ((HondaListViewModel) getViewModel()).getProgressSubj().subscribe((showing) -> {
                    // When the activity has no progress dialog, the progress event is dropped.
                    if (getBaseActivity().getProgressDialog() != null) {
                        getBaseActivity().getProgressDialog().setProgressVisible(showing);
                    }
                }),
                ((HondaListViewModel) getViewModel()).getErrorSubj().subscribe((error) -> showError(error)),
                ((HondaListViewModel) getViewModel()).getOldFirmwareSubj().subscribe((v) -> showOldFirmwareDialog())
        );
    }

    private void showError(Throwable throwable) {
        // Only the throwable's localized message reaches the user.
        new DialogHelper(getContext(), throwable.getLocalizedMessage()).show();
    }

    private void showOldFirmwareDialog() {
        AppDialog.AlertBuilder alertBuilder = new AppDialog.AlertBuilder(getContext());
        alertBuilder.setDescription(getString(R.string.firmware_version_old));
        alertBuilder.setPositiveText(R.string.ok);
        // The dialog's single OK button just dismisses it.
        alertBuilder.setPositiveListener((dialog, which) -> dialog.dismiss());
        alertBuilder.show();
    }

}
