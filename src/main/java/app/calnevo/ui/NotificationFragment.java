/*
 * Screen asking the user to prove ownership of a vehicle. onViewCreated reads a from-main-screen
 * flag from the arguments, then lets view-model streams drive the title, the description, the
 * visibility of each button and a remove-car dialog, all observed on the main thread. Clicks are
 * forwarded to the view model. The menu icon opens the host activity's sidebar or, when there is
 * none, acts as back. The view model field is filled by NotificationFragmentInjector, and
 * onViewCreated uses it without a null check, so injection must happen before the view is created.
 */
package app.calnevo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.ui.dialog.AppDialog;
import app.ui.dialog.DialogHelper;
import app.ui.base.BaseFragment;
import calnevo.viewmodel.ProofOfOwnershipNotificationViewModel;

import com.ralvadex.dm.lib.commons.sidebar.SidebarView;
import com.ralvadex.dm.lib.features.dashboard.activities.DashboardActivity;
import com.ralvadex.dm.lib.features.calnevo.presentation.activities.ProofOfOwnershipNotificationActivity;
import com.ralvadex.dm.lib.features.rcc.ui.activities.RccActivity;
import com.ralvadex.dm.lib.features.telematics.activities.HistoryActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class NotificationFragment extends BaseFragment {
    protected Button laterButton;

    /**
     * Package-private so that NotificationFragmentInjector, in the same package, can assign it;
     * nothing in this class sets it.
     */
    ProofOfOwnershipNotificationViewModel viewModel;

    protected TextView descriptionView;
    private TextView titleView;
    protected ImageView menuView;
    private ImageView infoView;

    private Button proveItButton;
    private Button notOwnerButton;

    private boolean fromMainScreen;

    public ProofOfOwnershipNotificationViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_poo_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Defaults to false when the fragment has no arguments or the key is absent, and is read
        // again on every view creation.
        fromMainScreen = false;
        if(getArguments() != null) {
            fromMainScreen = getArguments().getBoolean("BUNDLE_FROM_MAIN_SCREEN", false);
        }

        laterButton = view.findViewById(ViewIds.b_later);
        menuView = view.findViewById(ViewIds.iv_menu);
        infoView = view.findViewById(ViewIds.iv_info);
        ImageView iconView = view.findViewById(ViewIds.iv_icon);
        titleView = view.findViewById(ViewIds.tv_title);
        descriptionView = view.findViewById(ViewIds.tv_description);
        proveItButton = view.findViewById(ViewIds.b_prove_it);
        notOwnerButton = view.findViewById(ViewIds.b_not_owner);

        // Each callback touches views, so each stream is moved to the main thread first; the
        // subscriptions are handed to the base fragment through registerDisposable.
        registerDisposable(
            viewModel.getIsLaterAvailable().observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateMenuVisibility),
            viewModel.getTitle().observeOn(AndroidSchedulers.mainThread()).subscribe(this::setTitle),
            viewModel.getDescription().observeOn(AndroidSchedulers.mainThread()).subscribe(this::setDescription),
            viewModel.getIsProveItAvailable().observeOn(AndroidSchedulers.mainThread()).subscribe(this::setProveItVisible),
            viewModel.getIsNotOwnerAvailable().observeOn(AndroidSchedulers.mainThread()).subscribe(this::setNotOwnerVisible),
            viewModel.getShowRemoveCarEvent().observeOn(AndroidSchedulers.mainThread()).subscribe(this::showRemoveCarDialog)
        );

        infoView.setOnClickListener(v -> viewModel.onInfoClick());
        laterButton.setOnClickListener(v -> onLaterClicked());
        proveItButton.setOnClickListener(v -> viewModel.onProveItClick());
        notOwnerButton.setOnClickListener(v -> viewModel.onNotOwnerClick());

        // Without a sidebar in the host activity, the menu icon falls back to back navigation.
        menuView.setOnClickListener(v -> {
            SidebarView sidebar = getBaseActivity().getSidebar();
            if (sidebar != null) {
                sidebar.open();
            } else {
                getBaseActivity().onBackPressed();
            }
        });
    }

    /**
     * The later button shows only in ProofOfOwnershipNotificationActivity, when opened from the
     * main screen and later is allowed, and the menu is then hidden. For example, fromMainScreen
     * true with isLaterAvailable false shows the menu and hides later. In any other host, later is
     * hidden, and the menu shows the menu icon only in the dashboard, RCC or history activities;
     * elsewhere it is hidden too.
     */
    protected void updateMenuVisibility(Boolean isLaterAvailable) {
        if(getBaseActivity() instanceof ProofOfOwnershipNotificationActivity) {
            if (fromMainScreen && isLaterAvailable) {
                menuView.setVisibility(View.GONE);
                laterButton.setVisibility(View.VISIBLE);
            } else {
                menuView.setVisibility(View.VISIBLE);
                laterButton.setVisibility(View.GONE);
            }
        } else {
            menuView.setVisibility(View.VISIBLE);
            laterButton.setVisibility(View.GONE);
            if (getBaseActivity() instanceof DashboardActivity
                    || getBaseActivity() instanceof RccActivity
                    || getBaseActivity() instanceof HistoryActivity) {
                menuView.setImageResource(DrawableIds.ic_menu);
            } else {
                menuView.setVisibility(View.GONE);
            }
        }
    }

    protected void setDescription(String description) {
        descriptionView.setText(description);
    }

    protected void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * The flag passed to onLaterClick is true only when the host activity has a sidebar.
     */
    protected void onLaterClicked() {
        boolean showCancelNotification = getBaseActivity().getSidebar() != null;
        viewModel.onLaterClick(showCancelNotification);
    }

    protected void setNotOwnerVisible(Boolean isVisible) {
        notOwnerButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    protected void setProveItVisible(Boolean isVisible) {
        proveItButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The event's value is ignored, and each emission builds a new dialog. Remove calls removeCar,
     * while cancel only dismisses.
     */
    protected void showRemoveCarDialog(Object event) {
        AppDialog.AlertBuilder builder = new AppDialog.AlertBuilder(getActivity());
        builder.setTitle(getString(ResourceIds.remove_car_title));
        builder.setDescription(getString(ResourceIds.remove_car_description));
        builder.setPositiveText(ResourceIds.remove);
        builder.setPositiveListener((dialog, which) -> viewModel.removeCar());
        builder.setNegativeText(ResourceIds.cancel);
        builder.setNegativeListener((dialog, which) -> dialog.dismiss());
        builder.show();
    }
}
