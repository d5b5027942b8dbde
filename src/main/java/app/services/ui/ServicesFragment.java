package app.services.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.g_2;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.services.presenter.ServicesPresenter;
import app.booking.select.ServicesListViewModel;
import app.ui.base.BaseFragment;

import com.ralvadex.dm.lib.features.profile.UserStore;

import m.k.b_2;

public class ServicesFragment extends BaseFragment {

  ServicesPresenter presenter;
  UserStore userStore;
  ServicesListViewModel viewModel;

  /**
   * Provides the services module, so this fragment's scope can resolve the services dependencies.
   */
  @Override
  public b_2 createModule() {
    return getModulesProvider().createServicesModule(getBaseActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.fragment_services, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The view model is bound by generated variable id instead of through a typed binding setter.
    g_2.a(view).a(BindingIds.viewModelId, viewModel);
  }
}
