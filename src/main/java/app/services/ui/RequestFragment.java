/*
 * List screen backed by the injected vehicle list screen; when the app config allows several
 * vehicles it adds a menu whose add action starts the VIN add activity for a result.
 */
package app.services.ui;

import android.os.Bundle;
import android.view.View;

import app.resources.LayoutIds2;
import app.resources.ViewIds;
import app.cars.routing.CarActivityLauncher;
import app.booking.select.AbstractVehicleListScreen;
import app.ui.base.BaseListFragment;
import app.ui.base2.BaseScreen;
import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.config.AppConfig;

public class RequestFragment  extends BaseListFragment {

  AbstractVehicleListScreen viewModel4;
  ScreenPresenter sharedPrefs;
  AppConfig appConfig;

  @Override
  protected BaseScreen getViewModel() {
    return viewModel4;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if(appConfig.isCanUseSeveralVehicles()) {

      toolbar.inflateMenu(LayoutIds2.my_cars);

      toolbar.getMenu().findItem(ViewIds.action_add).setOnMenuItemClickListener(item -> {

        // Started on the base activity, so the result arrives at that activity under request code
        // 560.
        getBaseActivity().startActivityForResult(CarActivityLauncher.startVinAdd(getBaseActivity(), true), 560);

        return false;
      });
    }
  }
}
