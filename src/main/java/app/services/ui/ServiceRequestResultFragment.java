/*
 * Inflates the service request result layout and binds the injected result screen as its view
 * model.
 */
package app.services.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.resources.LayoutIds;
import app.ui.binding.ItemActionBinding2;
import app.booking.select.AbstractServiceResultScreen;
import app.ui.base.BaseFragment;

public class ServiceRequestResultFragment extends BaseFragment {

  AbstractServiceResultScreen viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.fragment_service_request_result, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // viewModel is set by the members injector before the view exists, so it is non-null here when
    // the fragment is built through its factory.
    ItemActionBinding2 binding = DataBindingUtil.bind(view);
    binding.setViewModel(viewModel);
  }
}
