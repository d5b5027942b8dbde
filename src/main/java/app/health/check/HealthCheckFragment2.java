/*
 * Shows the first health check screen: it inflates its layout, sets up a toolbar whose arrow
 * triggers a back press, and lets the scan button start a scan on the presenter. In onViewCreated
 * it registers the presenter, then subscribes to two of its streams. The access type stream picks
 * the message and shows or hides the scan button, and the error stream opens the error dialog.
 */
package app.health.check;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.health.HealthErrorDialog;
import app.health.check.presenter.RetryPresenter;
import health.ui.screen.HealthPresenter;

import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

public class HealthCheckFragment2 extends BaseFragment {
    HealthPresenter reportModel;
    /**
     * Supplies the access type and error streams and starts the scan; it has to be set before
     * onViewCreated, which uses it straight away.
     */
    RetryPresenter viewModel;

    private Toolbar toolbar;

    protected Button scanButton;
    protected TextView titleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.fragment_health_first, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is registered before any subscription below, which reads its streams.
        this.registerViewModel(viewModel);

        // The views are kept in fields because setupToolbar and showAccessState use them after
        // this method returns.
        toolbar = view.findViewById(ViewIds.toolbar);
        titleView = view.findViewById(ViewIds.title);

        scanButton = view.findViewById(ViewIds.btnScan);
        // The listener reads the injected presenter on each click, so injection must finish before
        // the view is shown.
        scanButton.setOnClickListener(v -> viewModel.startScan());

        // This call must come after the toolbar lookup above, since setupToolbar dereferences that
        // field at once.
        setupToolbar();
        // Both subscriptions are handed to the fragment, which ties them to its lifetime; the
        // access type drives the text and button, and errors open a dialog.
        registerDisposable(
                viewModel.getAccessType().subscribe(this::showAccessState),
                viewModel.getErrorSubj().subscribe(this::showError));
    }

    protected void setupToolbar() {
        toolbar.setTitle(ResourceIds.title_health_report);
        toolbar.setNavigationIcon(DrawableIds.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> {
            // The activity may already be detached when the click arrives, so the back press is
            // skipped then.
            if (getActivity() != null)
                getActivity().onBackPressed();
        });
    }

    /**
     * Only the master access type sees the master message and the scan button; every other type,
     * including null, gets the guest text with the button removed from layout.
     */
    protected void showAccessState(UserVehicle.AccessType accessType) {
        // The text and the visibility use the same comparison, so the message and the button
        // always agree.
        titleView.setText(accessType == UserVehicle.AccessType.MASTER ?
                ResourceIds.health_check_message :
                ResourceIds.health_check_message_guest);
        scanButton.setVisibility(accessType == UserVehicle.AccessType.MASTER ? View.VISIBLE : View.GONE);
    }

    protected void showError(Throwable error) {
        // The throwable is not shown; every error opens the same dialog.
        HealthErrorDialog.showErrorDialog(getContext());
    }
}
