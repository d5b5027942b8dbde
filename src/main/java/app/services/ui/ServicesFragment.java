/*
 * Services screen: its own Toothpick module comes from the dealers module factory, and after
 * inflating the services layout it binds the injected list view model to a layout variable.
 */
package app.services.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.services.presenter.ServicesPresenter;
import app.booking.select.ServicesListViewModel;
import app.ui.base.BaseFragment;

import com.ralvadex.dm.lib.features.profile.UserStore;

import toothpick.config.Module;

public class ServicesFragment extends BaseFragment {

  ServicesPresenter presenter;
  UserStore userStore;
  ServicesListViewModel viewModel;

  /**
   * Provides the dealers module, which binds the services list, so this fragment's scope can
   * resolve the services dependencies.
   */
  @Override
  public Module createModule() {
    return getModulesProvider().createDealersModule(getBaseActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.fragment_services, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // setVariable binds by id rather than through a typed setter; if the layout declares no
    // variable with that id, the data binding call sets nothing.
    DataBindingUtil.bind(view).setVariable(BindingIds.viewModelId, viewModel);
  }
}
