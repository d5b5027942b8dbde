/*
 * Backs a screen whose view model loads device information on every start and is stopped on every
 * stop. It shows a menu button only when the activity has a sidebar, and tapping that button opens
 * the sidebar.
 */
package app.history.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.R;
import app.history.filter.RsaConnectingViewModel;
import app.ui.base.BaseFragment;

public class RsaConnectingFragment extends BaseFragment {

    RsaConnectingViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rsa_connecting, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.loadDeviceInformation();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.stop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView menuButton = view.findViewById(R.id.iv_menu);
        // The sidebar is checked once, when the view is created, to decide whether the button is
        // shown.
        if (getBaseActivity().getSidebar() != null) {
            menuButton.setVisibility(View.VISIBLE);
        } else {
            menuButton.setVisibility(View.GONE);
        }

        menuButton.setOnClickListener(v -> {
            // The sidebar is checked again at tap time, so a tap does nothing if the sidebar is
            // null by then.
            if (getBaseActivity().getSidebar() != null) getBaseActivity().getSidebar().open();
        });
    }
}
