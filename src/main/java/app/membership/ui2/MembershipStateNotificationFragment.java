/*
 * Shows a membership state notice (icon, title, description) with a check-plans button, and either
 * a navigation icon or a later button depending on which activity hosts it. onViewCreated finds
 * the views, wires the clicks and picks the navigation control from the host activity. It then
 * subscribes to the view model's data, which is observed on the Android main thread because
 * bindState writes to views.
 */
package app.membership.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.base.BaseFragment;
import app.membership.presenter.MembershipStateViewModel;

import com.ralvadex.dm.lib.commons.sidebar.SidebarView;
import com.ralvadex.dm.lib.features.dashboard.activities.DashboardActivity;
import com.ralvadex.dm.lib.features.membership.data.model.local.MembershipStateViewData;
import com.ralvadex.dm.lib.features.membership.presentation.activity.MembershipStateNotificationActivity;
import com.ralvadex.dm.lib.features.rcc.ui.activities.RccActivity;
import com.ralvadex.dm.lib.features.settings.activities.CarSettingsActivity;
import com.ralvadex.dm.lib.features.telematics.activities.HistoryActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MembershipStateNotificationFragment extends BaseFragment {
    MembershipStateViewModel viewModel;

    private ImageView navIcon;
    private Button laterButton;
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private Button checkPlansButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_membership_state_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerViewModel(viewModel);

        navIcon = view.findViewById(ViewIds.btn_nav);
        laterButton = view.findViewById(ViewIds.btn_later);
        iconView = view.findViewById(ViewIds.icon_view);
        titleView = view.findViewById(ViewIds.title_view);
        descView = view.findViewById(ViewIds.desc_view);
        checkPlansButton = view.findViewById(ViewIds.btn_check_plans);
        checkPlansButton.setOnClickListener(v -> checkPlans());
        // When the host activity has a sidebar, the nav icon toggles its drawer. Otherwise it acts
        // as back.
        navIcon.setOnClickListener(v -> {
            SidebarView sidebarView = getBaseActivity().getSidebar();
            if (sidebarView != null) {
                sidebarView.toggleDrawer();
            } else {
                getBaseActivity().onBackPressed();
            }
        });
        laterButton.setOnClickListener(v -> viewModel.onLaterClick());
        // This must run after navIcon and laterButton are found, because it sets their visibility.
        updateNavigationIcon();

        registerDisposable(
                viewModel.getData()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::bindState)
        );
    }

    protected void checkPlans() {
        viewModel.onCheckPlansClick();
    }

    protected void bindState(MembershipStateViewData state) {
        iconView.setImageResource(state.getIconResource());
        titleView.setText(state.getTitle());
        descView.setText(state.getDescription());
        // The check-plans button is removed with GONE unless the state enables it.
        checkPlansButton.setVisibility(!state.isCheckPlansEnabled() ? View.GONE : View.VISIBLE);
    }

    /**
     * Inside the dedicated notification activity, only the later button is shown. With any other
     * host the later button is hidden and the nav icon is shown: a menu image for dashboard, RCC
     * and history hosts, a back arrow for car settings.
     */
    protected void updateNavigationIcon() {
        if (getBaseActivity() instanceof MembershipStateNotificationActivity) {
            navIcon.setVisibility(View.GONE);
            laterButton.setVisibility(View.VISIBLE);
        } else {
            navIcon.setVisibility(View.VISIBLE);
            laterButton.setVisibility(View.GONE);
            if (getBaseActivity() instanceof DashboardActivity
                    || getBaseActivity() instanceof RccActivity || getBaseActivity() instanceof HistoryActivity) {
                navIcon.setImageResource(DrawableIds.ic_menu);
            } else if (getBaseActivity() instanceof CarSettingsActivity) {
                navIcon.setImageResource(DrawableIds.ic_arrow_back);
            } else {
                // Example: hosted by an activity not listed above, neither the nav icon nor the
                // later button is visible.
                navIcon.setVisibility(View.GONE);
            }
        }
    }
}
