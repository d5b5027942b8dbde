/*
 * Fragment for VIN entry. It inflates fragment_auth_vin and binds the layout to the injected
 * VinViewModel. It registers the model with the base fragment and sets up the toolbar with the
 * model's title and a back arrow.
 */
package auth.vin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.ui.binding.VinInputBinding;

public class VinFragment extends BaseFragment {

  VinViewModel viewModel;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.fragment_auth_vin, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // viewModel must already be set by VinFragmentInjector when this runs, or the binding and
    // toolbar get null.
    VinInputBinding binding = DataBindingUtil.bind(view);
    binding.setModel(viewModel);
    registerViewModel(viewModel);

    Toolbar toolbar = binding.getRoot()
        .findViewById(ViewIds.toolbar);
    // getTitle returns a string resource id, so the setTitle(int) overload resolves the text.
    toolbar.setTitle(viewModel.getTitle());
    toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
    // The arrow uses the activity's back handling, the same as the system back button.
    toolbar.setNavigationOnClickListener(clicked -> getActivity().onBackPressed());
  }
}
