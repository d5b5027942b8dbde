/*
 * Screen shown after a scan does not succeed, offering try-again and cancel buttons wired to the
 * injected ScanPresenter. It also listens to the presenter's error stream and shows the generic
 * health error dialog for each error.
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
import app.health.HealthErrorDialog;
import app.health.check.presenter.ScanPresenter;

public class HealthUnsuccessfulFragment extends BaseFragment {
	ScanPresenter viewModel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.fragment_health_unsuccessful, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		registerViewModel(viewModel);

		Button tryAgain = view.findViewById(ViewIds.tryAgain);
		Button btnCancel = view.findViewById(ViewIds.btnCancel);

		// Try again starts a new scan through the presenter. Cancel lets the presenter finish the
		// flow.
		tryAgain.setOnClickListener((v) -> {
			viewModel.startScan();
		});
		btnCancel.setOnClickListener((v) -> {
			viewModel.finish();
		});

		// The subscription goes to the base fragment's disposable handling.
		registerDisposable(viewModel.getErrorSubj().subscribe(this::showError));
	}

	/**
	 * The throwable itself is ignored. Every error shows the same generic dialog.
	 */
	protected void showError(Throwable error) {
		HealthErrorDialog.showErrorDialog(getContext());
	}
}
