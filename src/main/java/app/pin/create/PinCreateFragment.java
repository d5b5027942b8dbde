/*
 * Shows the PIN creation screen. It binds the layout to PinCreateViewModel, sets the toolbar title
 * and back arrow, and starts the PIN view's listeners. Both the system back press and the toolbar
 * arrow end in viewModel.onBackPressed, which makes the screen presenter exit.
 */
package app.pin.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.text.util.ViewUtils;
import app.ui.binding.PinCreateBinding;

/**
 * Lets the user create a PIN code.
 */
public class PinCreateFragment extends BaseFragment {
    /**
     * Set by PinCreateFragmentInjector from the scope before onViewCreated hands it to the
     * binding.
     */
    PinCreateViewModel viewModel;

    @Override
    public boolean onBackPressed() {
        viewModel.onBackPressed();
        // Returns true once the view model has run its exit.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_pin_create, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PinCreateBinding binding = androidx.databinding.DataBindingUtil.bind(view);
        // The binding gets the view model before the PIN view's listeners are set up at the end of
        // this method.
        binding.setPinViewModel(viewModel);
        registerViewModel(viewModel);

        Toolbar toolbar = binding.getRoot().findViewById(ViewIds.toolbar);
        toolbar.setTitle(ResourceIds.pin_creating);
        toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> {
            // The keyboard is hidden for the fragment's view before leaving, a step the system
            // back path in onBackPressed does not take.
            ViewUtils.hideKeyboardForView(getBaseActivity(), view);
            viewModel.onBackPressed();
        });

        binding.pinCreateView.setupListeners();
    }
}
