/*
 * Relays a Dealer loaded by a single-value Rx stream to DealerActionViewModel.onDealerLoaded,
 * after the base observer's own onNext handling.
 */
package com.ralvadex.dm.lib.features.dealers.search;

import app.session.rx.ErrorReportingSingleObserver;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.features.dealers.models.Dealer;

/**
 * Passes a loaded dealer to the view model
 * */
class DealerLoadObserver extends ErrorReportingSingleObserver<Dealer> {
  final DealerActionViewModel viewModel;

  DealerLoadObserver(DealerActionViewModel viewModel, BaseActivity activity) {
    super(activity);
    this.viewModel = viewModel;
  }

  @Override
  public void onNext(Dealer dealer) {
    super.onNext(dealer);
    // Runs after super.onNext, so the base handling sees the dealer before the view model does.
    viewModel.onDealerLoaded(dealer);
  }
}
