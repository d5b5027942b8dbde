/*
 * Screen shown while the ownership proof runs. onViewCreated registers and initialises the
 * injected view model, then subscribes to its state and error message. Loading shows a progress
 * bar, an error state opens a dialog offering retry or going back, and each error message opens a
 * plain dialog. Back presses are consumed and turned into a close request.
 */
package app.calnevo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.dialog.AppDialog;
import app.ui.dialog.DialogHelper;
import app.ui.base.BaseFragment;
import calnevo.viewmodel.ProofOfOwnershipProcessViewModel;

import com.ralvadex.dm.lib.commons.ui.DataState;

public class ProcessFragment extends BaseFragment {
    protected ProofOfOwnershipProcessViewModel viewModel;

    private ProgressBar progressBar;

    /**
     * Any state other than LOADING hides the bar. Only ERROR opens the dialog, so each ERROR
     * emission builds a new one.
     */
    protected void updateState(DataState dataState) {
        progressBar.setVisibility(dataState == DataState.LOADING ? View.VISIBLE : View.GONE);
        if (dataState == DataState.ERROR) {
            AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getContext());
            builder.setDescription(getString(ResourceIds.proof_of_ownership_not_confirmed));
            builder.setCancelable(false);

            builder.setPositiveText(ResourceIds.try_again);
            // Retry asks the view model to run again and then dismisses; the cancel button instead
            // navigates back.
            builder.setPositiveListener((dialog, which) -> {
                viewModel.retry();
                dialog.dismiss();
            });

            builder.setNegativeText(ResourceIds.cancel);
            builder.setNegativeListener((dialog, which) -> {
                viewModel.navigateBack();
                dialog.dismiss();
            });

            builder.setCancelListener(dialog -> viewModel.close());
            builder.show();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes the back press after asking the view model to close.
        viewModel.close();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_poo_process, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerViewModel(viewModel);
        viewModel.init();

        progressBar = view.findViewById(ViewIds.progressBar);

        // Neither stream is moved to the main thread here, so the callbacks run on whatever thread
        // the view model emits on.
        registerDisposable(
                viewModel.getState().subscribe(dataState -> {
                    updateState(dataState);
                }),
                viewModel.getErrorMessage().subscribe(errorMessage -> {
                    showError(errorMessage);
                })
        );
    }

    protected void showError(String errorMessage) {
        new DialogHelper(getContext(), errorMessage).show();
    }
}
