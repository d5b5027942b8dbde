/*
 * Receives the loaded vehicle list for a CatalogListViewModel. After the base observer's success
 * handling, it marks the model's data state as loaded, stores the list in the model and pushes it
 * into the model's adapter, which is then refreshed.
 */
package app.shop.catalog;

import app.session.rx.ErrorReportingSuccessObserver;
import app.shop.vehicle.StockVehicleViewModel;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.ui.DataState;

import java.util.List;

class CatalogLoadObserver extends ErrorReportingSuccessObserver<List<StockVehicleViewModel>> {
    final CatalogListViewModel viewModel;

    CatalogLoadObserver(CatalogListViewModel viewModel, BaseActivity activity) {
        super(activity);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(List<StockVehicleViewModel> vehicles) {
        super.onSuccess(vehicles);
        viewModel.dataState.setState(DataState.LOADED);

        viewModel.items = vehicles;
        viewModel.adapter.setItems(viewModel.items);
        viewModel.adapter.refresh();
    }
}
