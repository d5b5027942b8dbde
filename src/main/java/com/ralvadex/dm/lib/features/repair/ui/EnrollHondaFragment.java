/*
 * Shows a repair request bound to the shared RepairDetailsViewModel. Back navigation and delete
 * are forwarded to the view model, and the options menu is rebuilt whenever the view model's
 * completion state emits.
 */
package com.ralvadex.dm.lib.features.repair.ui;

import android.os.Bundle;
import android.view.View;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.ui.binding.RepairFrameBinding;
import app.services.ui.RequestFragmentBase;

import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;

public class EnrollHondaFragment extends RequestFragmentBase {

  RepairDetailsViewModel flow;

  @Override protected int getContentLayoutRes() {
    return LayoutIds.fragment_repair_enroll_honda;
  }

  @Override protected int getTitleRes() {
    return ResourceIds.request_button;
  }

  @Override protected void onShareRequested() {

  }

  @Override protected void onNavigateUp() {
    analytics.logEvent(ResourceIds.Repair_CheckDetails_BackButtonPushed);
    flow.onBack();
  }

  @Override protected void onDeleteRequested() {
    flow.delete();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The content view is bound after super.onViewCreated, and the view model drives the layout
    // through the generated binding.
    RepairFrameBinding binding = androidx.databinding.DataBindingUtil.bind(getContent());
    binding.setViewModel(flow);

    // Each completion value rebuilds the menu from the current view-only flag and that value; the
    // subscription is handed to registerDisposable rather than kept in a field.
    registerDisposable(flow.isCompletedObservable().subscribe(completed -> setupMenu(flow.isViewOnly(), completed)));
    analytics.logEvent(ResourceIds.Repair_CheckDetails_ScreenOpened);
  }

}
