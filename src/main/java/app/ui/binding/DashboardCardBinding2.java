/*
 * Holds the views of a dashboard card layout for code that drives them directly. The card, its
 * status switch and its status text are public, while the DashboardViewModel sits in a protected
 * field with no setter declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;
import com.ralvadex.dm.lib.features.dashboard.ui.DashboardCard;

public abstract class DashboardCardBinding2 extends ViewDataBinding {
    @NonNull
    public final DashboardCard dashboardCard;

    @NonNull
    public final Switch statusSwitch;

    @NonNull
    public final TextView statusText;

    protected DashboardViewModel dashboardPresenter;

    /**
     * Only the card, the switch and the status text are stored; localFieldCount sets how many
     * observables the base binding can watch.
     */
    protected DashboardCardBinding2(Object bindingComponent, View view, int localFieldCount, DashboardCard dashboardCard, BaseMapView mapView, ContentLoadingProgressBar progressBar,
                                    Switch statusSwitch, TextView titleText, TextView descriptionText, TextView statusText, TextView messageText) {
        super(bindingComponent, view, localFieldCount);
        this.dashboardCard = dashboardCard;
        this.statusSwitch = statusSwitch;
        this.statusText = statusText;
    }
}
