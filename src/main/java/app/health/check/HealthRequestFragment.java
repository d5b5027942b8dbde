/*
 * Prompts the user to run a diagnostic scan now or later. Both buttons report the choice to the
 * injected reminder view model.
 */
package app.health.check;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.health.check.presenter.HealthReminderViewModel;

public class HealthRequestFragment extends BaseFragment {
    HealthReminderViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_health_request, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        registerViewModel(viewModel);

        Button btnScan = view.findViewById(ViewIds.btnScan);
        Button btnCancel = view.findViewById(ViewIds.btnCancel);

        // Starting diagnostics is left entirely to the view model. This fragment does not navigate
        // itself.
        btnScan.setOnClickListener((v) -> {
            viewModel.onStartDiagnosticsClicked();
        });
        // Later informs the view model first, then closes the hosting activity.
        btnCancel.setOnClickListener((v) -> {
            viewModel.onLaterClicked();
            getActivity().finish();
        });
    }
}
