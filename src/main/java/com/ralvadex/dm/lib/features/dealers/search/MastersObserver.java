/*
 * Updates DealerActionViewModel's masters state from a loaded list of EmployeeSearchItem. An empty
 * list only sets mastersLoaded to false; a non-empty one sets it to true and refreshes
 * mastersAdapter with the items.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.session.rx.ErrorReportingSingleObserver;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

import java.util.List;

/**
 * Puts loaded masters into the view model's masters list
 *
 * */
class MastersObserver extends ErrorReportingSingleObserver<List<EmployeeSearchItem>> {
  final DealerActionViewModel viewModel;

  MastersObserver(DealerActionViewModel viewModel, BaseActivity activity) {
    super(activity);
    this.viewModel = viewModel;
  }

  @Override
  public void onNext(List<EmployeeSearchItem> items) {
    super.onNext(items);
    // On an empty list the adapter is left alone and keeps whatever it showed before.
    if (items.isEmpty()) {
      viewModel.mastersLoaded.set(false);
    } else {
      viewModel.mastersLoaded.set(true);
      viewModel.mastersAdapter.setItems(items);
      viewModel.mastersAdapter.refresh();
    }
  }
}
