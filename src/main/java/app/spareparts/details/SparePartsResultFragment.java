/*
 * Shows a spare parts request result screen driven by the injected SparePartsRequestPresenter,
 * built on RequestFragmentBase hooks. Navigating up logs an analytics event and then calls onBack;
 * delete calls the presenter's delete.
 */
package app.spareparts.details;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.services.ui.RequestFragmentBase;
import app.spareparts.ui.SparePartsRequestPresenter;
import app.ui.binding.FrameTextBinding;

public class SparePartsResultFragment extends RequestFragmentBase {
  SparePartsRequestPresenter viewModel;

  @Override protected int getTitleRes() {
    return ResourceIds.request_button;
  }

  @Override protected int getContentLayoutRes() {
    return LayoutIds.fragment_spare_parts_result;
  }

  @Override protected void onNavigateUp() {
    analytics.logEvent(ResourceIds.SpareParts_CheckDetails_BackButtonPushed);
    viewModel.onBack();
  }

  @Override protected void onDeleteRequested() {
    viewModel.delete();
  }

  @Override protected void onShareRequested() {
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FrameTextBinding binding = DataBindingUtil.bind(getContent());
    binding.setViewModel(viewModel);
    // The menu is rebuilt on every emission of the completion flag, and isViewOnly is read at that
    // moment. Its items therefore follow both the request outcome and the view-only mode.
    registerDisposable(viewModel.isCompletedObservable()
        .subscribe(isSuccess -> setupMenu(viewModel.isViewOnly(), isSuccess)));
    analytics.logEvent(ResourceIds.SpareParts_CheckDetails_ScreenOpened);
  }
}
