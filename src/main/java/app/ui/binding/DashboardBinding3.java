/*
 * Abstract base for the dashboard layout. It keeps the swipe-to-refresh view as a public field,
 * holds a nullable DashboardViewModel variable, and leaves setPresenter for subclasses to
 * implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.LayoutIds;

import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;

public abstract class DashboardBinding3 extends ViewDataBinding  {

    // views
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    // variables
    @Nullable
    protected DashboardViewModel mDashboardPresenter;

    /**
     * Four views are passed in, but only swipeRefresh is stored as a field.
     */
    protected DashboardBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dashboardContainer, RelativeLayout notLoggedLayout
        , SwipeRefreshLayout swipeRefresh, View dashboardScroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
    }


    public abstract void setPresenter(@Nullable DashboardViewModel Presenter);


    @NonNull
    public static DashboardBinding3 inflate(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static DashboardBinding3 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Asks the data binding library for the binding of the given view using the
        // fragment_dashboard layout id and casts the result to this type; inflate delegates here
        // with the default component.
        return (DashboardBinding3)ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_dashboard);
    }
}
