/*
 * Checklist screen showing whether the vehicle's device is online and its engine is off before the
 * proof can start. In onViewCreated the injected view model is registered and three state streams
 * are subscribed, driving a status icon or spinner for each check plus the repeat and start
 * buttons; error messages open a dialog. init is called from onStart, so it runs each time the
 * fragment starts. Back, repeat and start clicks go straight to the view model.
 */
package app.calnevo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.dialog.DialogHelper;
import app.ui.base.BaseFragment;
import calnevo.viewmodel.ProofOfOwnershipReadinessViewModel;

import com.ralvadex.dm.lib.commons.ui.DataState;

public class ReadinessFragment extends BaseFragment {
    /**
     * Package-private so that ReadinessFragmentInjector, in the same package, can assign it.
     */
    ProofOfOwnershipReadinessViewModel viewModel;

    private ImageView onlineStatusView;
    private ImageView engineOffStatusView;

    private ProgressBar onlineProgress;
    private ProgressBar engineOffProgress;
    private ProgressBar readyProgress;

    private Button repeatButton;
    private Button startButton;

    protected void onBackClicked() {
        viewModel.onBack();
    }

    protected void onRepeatClicked() {
        viewModel.retryCheck();
    }

    protected void onStartClicked() {
        viewModel.onProcessClick();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_poo_readiness, container, false);
    }

    @Override
    public void onStart() {
        // Fragments create their view before onStart, so the subscriptions made in onViewCreated
        // already exist when init runs and can receive what it emits.
        super.onStart();
        viewModel.init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerViewModel(viewModel);

        view.findViewById(ViewIds.back_view).setOnClickListener(v -> onBackClicked());
        onlineStatusView = view.findViewById(ViewIds.status_online_view);
        engineOffStatusView = view.findViewById(ViewIds.status_engineoff_view);

        onlineProgress = view.findViewById(ViewIds.progress_online);
        engineOffProgress = view.findViewById(ViewIds.progress_engineoff);
        readyProgress = view.findViewById(ViewIds.progress_ready);

        repeatButton = view.findViewById(ViewIds.repeat_btn);
        repeatButton.setOnClickListener(v -> onRepeatClicked());

        startButton = view.findViewById(ViewIds.start_btn);
        startButton.setOnClickListener(v -> onStartClicked());

        // Subscribed without observeOn, so the view updates run on the thread the view model emits
        // on.
        registerDisposable(
            viewModel.getOnlineState().subscribe(this::updateOnlineStatus),
            viewModel.getEngineState().subscribe(this::updateEngineOffStatus),
            viewModel.getReadyState().subscribe(this::updateReadyStatus),
            viewModel.getErrorMessage().subscribe(this::showError)
        );
    }

    /**
     * LOADING swaps the icon for a spinner. SUCCESS and ERROR hide the spinner and show the
     * success or failure illustration. Any other state leaves both views as they are.
     */
    protected void updateEngineOffStatus(DataState engineState) {
        if(engineState == DataState.LOADING) {
            engineOffStatusView.setVisibility(View.GONE);
            engineOffProgress.setVisibility(View.VISIBLE);
        } else if (engineState == DataState.SUCCESS) {
            engineOffStatusView.setVisibility(View.VISIBLE);
            engineOffStatusView.setImageResource(DrawableIds.ic_illustration_success);
            engineOffProgress.setVisibility(View.GONE);
        } else if(engineState == DataState.ERROR) {
            engineOffStatusView.setVisibility(View.VISIBLE);
            engineOffStatusView.setImageResource(DrawableIds.ic_illustration_failure);
            engineOffProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as the engine-off check, applied to the online icon and spinner.
     */
    protected void updateOnlineStatus(DataState onlineState) {
        if(onlineState == DataState.LOADING) {
            onlineStatusView.setVisibility(View.GONE);
            onlineProgress.setVisibility(View.VISIBLE);
        } else if (onlineState == DataState.SUCCESS) {
            onlineStatusView.setVisibility(View.VISIBLE);
            onlineStatusView.setImageResource(DrawableIds.ic_illustration_success);
            onlineProgress.setVisibility(View.GONE);
        } else if(onlineState == DataState.ERROR) {
            onlineStatusView.setVisibility(View.VISIBLE);
            onlineStatusView.setImageResource(DrawableIds.ic_illustration_failure);
            onlineProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Decides which action is offered. LOADING shows only the spinner, SUCCESS only the start
     * button, and ERROR only the repeat button; any other state changes nothing.
     */
    protected void updateReadyStatus(DataState engineState) {
        if(engineState == DataState.LOADING) {
            readyProgress.setVisibility(View.VISIBLE);
            repeatButton.setVisibility(View.GONE);
            startButton.setVisibility(View.GONE);
        } else if (engineState == DataState.SUCCESS) {
            readyProgress.setVisibility(View.GONE);
            repeatButton.setVisibility(View.GONE);

            startButton.setVisibility(View.VISIBLE);
        } else if(engineState == DataState.ERROR) {
            readyProgress.setVisibility(View.GONE);
            repeatButton.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.GONE);
        }
    }

    protected void showError(String errorMessage) {
        new DialogHelper(getContext(), errorMessage).show();
    }
}
