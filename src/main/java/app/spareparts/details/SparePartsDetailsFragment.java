/*
 * Shows the spare parts details edit screen, bound to an injected SparePartsRequestPresenter. When
 * the view is created, it binds the layout to the presenter, wires the file-attach widget to the
 * presenter's attach model, and subscribes to two streams. Attach events open a retry/delete popup
 * or an error dialog. The submit-enabled flag toggles the save action on the main thread. Cancel
 * and save go straight to the presenter.
 */
package app.spareparts.details;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.ui.dialog.AppDialog;
import app.resources.BindingIds;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.LayoutIds2;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.session.rx.LiveDataRx;
import app.spareparts.ui.SparePartsRequestPresenter;
import app.ui.base.BaseEditFragment;
import app.ui.binding.FileAttachBinding;

import com.ralvadex.dm.lib.commons.fileattach.model.AttachedPhoto;
import com.ralvadex.dm.lib.commons.ui.FileAttachView;
import com.ralvadex.dm.lib.commons.ui.ItemPopupMenu;

public class SparePartsDetailsFragment extends BaseEditFragment {
  /**
   * Set by SparePartsDetailsInjector; onViewCreated reads it, so injection must come first.
   */
  SparePartsRequestPresenter viewModel;

  @Override protected int getTitleRes() {
    return ResourceIds.spare_parts_details;
  }

  @Override protected int getContentLayoutId() {
    return LayoutIds.fragment_spare_parts_details;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FileAttachBinding binding = DataBindingUtil.bind(getContent());
    binding.setVariable(BindingIds.viewModel, viewModel);
    analytics.logEvent(ResourceIds.SpareParts_SparePartsDetails_ScreenOpened);
    FileAttachView attachView = binding.getRoot().findViewById(ViewIds.attach_file_view);
    attachView.setVm(viewModel.getAttachFileViewModel());
    // Event code 1 with a file opens the retry/delete menu for that file. Code 0 shows the error
    // dialog. Code 1 with a null file, and any other code, are ignored.
    registerDisposable(viewModel.getEventAttachFile()
            .subscribe(eventAttachFile -> {
              switch (eventAttachFile.getEvent()) {
                case 1: {
                  if (eventAttachFile.getFile() != null) {
                    showAttachOptions(eventAttachFile.getFile());
                  }
                  break;
                }
                case 0: {
                  showErrorDialog();
                  break;
                }
              }
            }),
        LiveDataRx.fromObservableBoolean(viewModel.getSubmitEnabled())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::setSaveEnabled));
  }

  private void showErrorDialog() {
    // The dialog is built once and reused. The isShowing check below keeps repeated error events
    // from opening it again while it is already on screen.
    if (dialog == null) {
      AppDialog.AlertBuilder alertBuilder = new AppDialog.AlertBuilder(getContext());
      alertBuilder.setIcon(ContextCompat.getDrawable(getContext(), DrawableIds.ic_sad_white));
      alertBuilder.setIconColor(ContextCompat.getColor(getContext(), ColorResources.dialog_attention));
      alertBuilder.setTitle(getContext().getString(ResourceIds.couldnt_attach_file));
      alertBuilder.setDescription(getContext().getString(ResourceIds.attach_file_try_again));
      alertBuilder.setPositiveText(ResourceIds.ok);
      dialog = alertBuilder.build();
    }
    if (!dialog.getDialog().isShowing()) dialog.show();
  }

  private AppDialog dialog;

  @Override public void cancel() {
    viewModel.onBack();
  }

  @Override public void save() {
    viewModel.acceptDetails();
  }

  /**
   * Retry re-attaches and delete removes the same AttachedPhoto captured here. Any other menu id
   * does nothing, and the listener always returns false.
   */
  private void showAttachOptions(AttachedPhoto attachedPhoto) {
    new ItemPopupMenu(getActivity(),
        LayoutIds2.retry_or_delete, (MenuItem item) -> {
      if (item.getItemId() == ViewIds.retry) {
        viewModel.reAttachFile(attachedPhoto);
      } else if (item.getItemId() == ViewIds.delete) {
        viewModel.removeFile(attachedPhoto);
      }
      return false;
    }).show();
  }
}
