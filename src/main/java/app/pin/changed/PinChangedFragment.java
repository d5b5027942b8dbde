/*
 * Shows the screen that follows a PIN change and, once its view exists, starts the view model's
 * delayed status check that picks the next screen. onBackPressed returns true without acting, so
 * no back step of its own runs.
 */
package app.pin.changed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.resources.LayoutIds;
import app.ui.base.BaseFragment;

public class PinChangedFragment extends BaseFragment {
    /**
     * Set by PinChangedFragmentInjector before onViewCreated reads it, and null until then.
     */
    PinChangedViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_pin_changed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerViewModel(viewModel);
        viewModel.checkStatusAfterDelay();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
