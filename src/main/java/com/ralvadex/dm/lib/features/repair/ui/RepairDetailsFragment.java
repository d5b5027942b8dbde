/*
 * Edit screen for repair details with file attachments. It binds the layout to the shared
 * RepairDetailsViewModel and to its attach-file view model. Save is enabled only while the view
 * model reports the details as filled. Attach-file events open an error dialog or a
 * retry-or-delete menu. Save forwards to flow.acceptDetails() and cancel to flow.onBack().
 */
package com.ralvadex.dm.lib.features.repair.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.dialog.AppDialog;
import app.ui.base.BaseEditFragment;
import app.ui.binding.FileAttachBinding3;

import com.ralvadex.dm.lib.commons.fileattach.model.AttachedPhoto;
import com.ralvadex.dm.lib.commons.ui.ItemPopupMenu;
import com.ralvadex.dm.lib.features.repair.details.RepairDetailsViewModel;

public class RepairDetailsFragment extends BaseEditFragment {

  RepairDetailsViewModel flow;

  /**
   * Built on the first attach error and reused for later ones.
   */
  private AppDialog errorDialog;

  private void showAttachError() {
    if (errorDialog == null) {
      AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getContext());

      builder.setIcon(ContextCompat.getDrawable(getContext(), DrawableIds.ic_sad_white));
      builder.setIconColor(ContextCompat.getColor(getContext(),
          ColorResources.dialog_attention));
      builder.setTitle(getContext()
          .getString(ResourceIds.couldnt_attach_file));
      builder.setDescription(getContext().getString(ResourceIds.attach_file_try_again));
      builder.setPositiveText(ResourceIds.ok);
      errorDialog = builder.build();
    }
    // The dialog is shown only when it is not already visible, so two failures in quick succession
    // open one dialog: the second call finds isShowing() true and does nothing.
    if (!errorDialog.getDialog().isShowing()) {
      errorDialog.show();
    }
  }

  @Override public void cancel() {
    flow.onBack();
  }

  @Override protected int getContentLayoutId() {
    return LayoutIds.fragment_repair_details;
  }

  @Override protected int getTitleRes() {
    return ResourceIds.repair_details;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    FileAttachBinding3 binding = androidx.databinding.DataBindingUtil.bind(getContent());
    binding.setAttachment(flow);
    binding.attachView.setVm(flow.getAttachFileViewModel());

    // Both subscriptions go to registerDisposable together; the filled-state stream is moved onto
    // the Android main thread before setSaveEnabled updates the save control.
    registerDisposable(
        flow.isDetailsFilled()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(isFilled -> setSaveEnabled(isFilled)),
        flow.getEventAttachFile()
            .subscribe(it -> {
              // event 0 shows the error dialog, event 1 offers retry or delete for the file
              switch (it.getEvent()) {
                case 0:
                  showAttachError();
                  break;
                case 1:
                  // An event 1 without a file is ignored, and event codes other than 0 and 1 match
                  // no case and do nothing.
                  if (it.getFile() != null) {
                    showRetryOrDeleteMenu(it.getFile());
                  }
                  break;
              }
            }));

    analytics.logEvent(ResourceIds.Repair_RepairDetails_ScreenOpened);
  }

  @Override public void save() {
    flow.acceptDetails();
  }

  private void showRetryOrDeleteMenu(AttachedPhoto attachFile) {
    // Retry re-attaches the same photo and delete removes it through the view model; any other
    // item id does nothing, and the listener returns false in every case.
    new ItemPopupMenu(getActivity(), MenuIds.retry_or_delete, menuItem -> {
      if (menuItem.getItemId() == ViewIds.retry) {
        flow.reAttachFile(attachFile);
      } else if (menuItem.getItemId() == ViewIds.delete) {
        flow.removeFile(attachFile);
      }
      return false;
    }).show();
  }
}
