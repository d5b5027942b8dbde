/*
 * Binding base for a history card screen. It holds an app bar with an included profile header,
 * plus a map view and a list inside a coordinator layout, and is bound to a DeviceDetailViewModel.
 * Instances come from binding an existing view through the static helpers.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.history.filter.DeviceDetailViewModel;
import app.resources.LayoutIds;
import com.ralvadex.dm.lib.commons.map.BaseMapView;
import com.ralvadex.dm.lib.commons.ui.NonClickableToolbar;
import com.google.android.material.appbar.AppBarLayout;

public abstract class HistoryCardBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinatorLayout;
    public final ProfileSectionBinding historyHeader;
    public final BaseMapView mapView;
    protected DeviceDetailViewModel mViewModel;
    public final RecyclerView recyclerView;

    public abstract void setViewModel(DeviceDetailViewModel deviceDetailViewModel);

    protected HistoryCardBinding(Object obj, View view, int i, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout2, BaseMapView baseMapView, NonClickableToolbar nonClickableToolbar, RecyclerView recyclerView2, ProfileSectionBinding profileSectionBinding) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.coordinatorLayout = coordinatorLayout2;
        this.mapView = baseMapView;
        this.recyclerView = recyclerView2;
        this.historyHeader = profileSectionBinding;
        // Marks this binding as the container of the included header binding.
        setContainedBinding(this.historyHeader);
    }

    public static HistoryCardBinding bind(View view) {
        // Uses the app's default binding component; despite its name, inflate binds the given view
        // rather than creating a new one.
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HistoryCardBinding inflate(View view, Object obj) {
        // Binds the view against the history card layout id and casts the result to this type.
        return (HistoryCardBinding) ViewDataBinding.bind(obj, view, LayoutIds.fragment_history_card);
    }
}
