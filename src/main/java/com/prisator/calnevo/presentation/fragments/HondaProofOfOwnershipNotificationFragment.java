/*
 * Shows the proof-of-ownership notification screen and connects it to the view model that its
 * Toothpick module puts in place of the base ProofOfOwnershipNotificationViewModel. After the base
 * view setup, onViewCreated subscribes to three streams from that view model. Progress events
 * toggle the host activity's progress dialog, errors open a message dialog, and old-firmware
 * events open an alert with only an OK button. Every getViewModel() cast here expects the
 * subclass, so the binding in createModule must stay or those casts fail at runtime.
 */
package com.prisator.calnevo.presentation.fragments;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui.dialog.AppDialog;
import app.ui.dialog.DialogHelper;
import app.calnevo.ui.NotificationFragment;
import calnevo.viewmodel.ProofOfOwnershipNotificationViewModel;

import com.bbenterprise.myhonda.R;
import com.ralvadex.dm.lib.features.dashboard.activities.DashboardActivity;
import com.ralvadex.dm.lib.features.rcc.ui.activities.RccActivity;
import com.ralvadex.dm.lib.features.telematics.activities.HistoryActivity;
import com.prisator.calnevo.presentation.viewmodels.HondaProofOfOwnershipNotificationViewModel;

import toothpick.config.Module;

public class HondaProofOfOwnershipNotificationFragment extends NotificationFragment {

    /**
     * Shows the dark menu icon only when the host is a DashboardActivity, RccActivity or
     * HistoryActivity. Any other host gets GONE, so the icon takes no layout space.
     */
    private void updateHelpIcon() {
        if (getBaseActivity() instanceof DashboardActivity ||
                getBaseActivity() instanceof RccActivity ||
                getBaseActivity() instanceof HistoryActivity) {
            menuView.setImageResource(R.drawable.ic_menu_dark);
            menuView.setVisibility(View.VISIBLE);
        } else {
            menuView.setVisibility(View.GONE);
        }
    }

    private void showOldFirmwareDialog() {
        AppDialog.AlertBuilder alertBuilder = new AppDialog.AlertBuilder(getContext());
        alertBuilder.setDescription((CharSequence) getString(com.prisator.mapbox.R.string.firmware_version_old));
        alertBuilder.setPositiveText(com.prisator.mapbox.R.string.ok);
        alertBuilder.setPositiveListener((d, w) -> d.dismiss());
        alertBuilder.show();
    }

    /**
     * The flag toggles the later button, not a menu view, and it is unboxed, so a null value would
     * throw.
     */
    @Override
    protected void updateMenuVisibility(Boolean menuVisibility) {
        if (menuVisibility) {
            laterButton.setVisibility(View.VISIBLE);
        } else {
            laterButton.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one binding to the base module so that requests for
     * ProofOfOwnershipNotificationViewModel yield the subclass that this fragment's casts rely on.
     */
    @Override
    public Module createModule() {
        Module module = super.createModule();
        module.bind(ProofOfOwnershipNotificationViewModel.class).to(HondaProofOfOwnershipNotificationViewModel.class);
        return module;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateHelpIcon();
        // Lets a long description scroll inside its own view.
        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        HondaProofOfOwnershipNotificationFragment fragment = this;
        // All three subscriptions go through registerDisposable, and the view model already
        // delivers them on the main thread, so the handlers can touch views directly.
        registerDisposable(
                ((HondaProofOfOwnershipNotificationViewModel) getViewModel()).getProgressSubj()
                        .subscribe(showProgress -> {
                            // The activity may have no progress dialog, in which case progress
                            // events are ignored.
                            if (getBaseActivity().getProgressDialog() != null) {
                                getBaseActivity().getProgressDialog().setProgressVisible(showProgress);
                            }
                        }),
                ((HondaProofOfOwnershipNotificationViewModel) getViewModel()).getErrorSubj()
                        .subscribe(fragment::showError),
                ((HondaProofOfOwnershipNotificationViewModel) getViewModel()).getOldFirmwareSubj()
                        .subscribe(show -> showOldFirmwareDialog())
        );
    }

    private void showError(Throwable throwable) {
        new DialogHelper(getContext(), throwable.getLocalizedMessage()).show();
    }

    /**
     * The message argument is not used, so the dialog always shows the close-account text.
     * Confirming calls the view model's removeUser, while declining only dismisses.
     */
    @Override
    protected void showRemoveCarDialog(Object message) {
        AppDialog.AlertBuilder alertBuilder = new AppDialog.AlertBuilder(getActivity());
        alertBuilder.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_delete_bigx));
        alertBuilder.setDescription(getString(com.prisator.mapbox.R.string.poo_close_account_dialog));
        alertBuilder.setPositiveText(com.prisator.mapbox.R.string.poo_close_account_yes);
        alertBuilder.setPositiveListener((d, w) -> ((HondaProofOfOwnershipNotificationViewModel) getViewModel()).removeUser());
        alertBuilder.setNegativeText(com.prisator.mapbox.R.string.poo_close_account_no);
        alertBuilder.setNegativeListener((d, w) -> d.dismiss());
        alertBuilder.show();
    }

}
