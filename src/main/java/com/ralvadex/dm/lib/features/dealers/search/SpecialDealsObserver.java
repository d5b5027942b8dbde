/*
 * Updates DealerActionViewModel's offers state from a loaded list of SpecialDealSearchItem, the
 * same way MastersObserver handles masters. An empty list sets offersLoaded to false; a non-empty
 * one sets it to true and refreshes offersAdapter.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.session.rx.ErrorReportingSingleObserver;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.news.model.SpecialDealSearchItem;

import java.util.List;

/**
 * Puts loaded special offers into the view model's offers list
 */
class SpecialDealsObserver extends ErrorReportingSingleObserver<List<SpecialDealSearchItem>> {
  final DealerActionViewModel viewModel;

  SpecialDealsObserver(DealerActionViewModel viewModel, BaseActivity activity) {
    super(activity);
    this.viewModel = viewModel;
  }

  @Override
  public void onNext(List<SpecialDealSearchItem> offers) {
    super.onNext(offers);
    // On an empty list offersAdapter is left alone and keeps whatever it held before.
    if (offers.isEmpty()) {
      viewModel.offersLoaded.set(false);
    } else {
      viewModel.offersLoaded.set(true);
      viewModel.offersAdapter.setItems(offers);
      viewModel.offersAdapter.refresh();
    }
  }
}
