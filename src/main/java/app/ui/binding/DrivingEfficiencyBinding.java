/*
 * Declares the binding for the driving efficiency fragment layout, exposing its content and footer
 * LinearLayouts and a bindable DrivingEfficiencyBaseViewModel. Callers get an instance from an
 * inflated root through bindWithDefault, which calls bindWithComponent with the default binding
 * component. A subclass implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.efficiency.viewmodel.DrivingEfficiencyBaseViewModel;
import app.resources.LayoutIds;

import com.ralvadex.dm.lib.commons.ui.calendar.WeekView;

/**
 * XML binding class for showing driving efficiency.
 *
 */
public abstract class DrivingEfficiencyBinding extends ViewDataBinding {

    //region Views
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    //endregion

    //region Variables
    @Bindable
    protected DrivingEfficiencyBaseViewModel viewModel;
    //endregion

    //region Constructor
    protected DrivingEfficiencyBinding(Object context, View root, int flag,
                                       @Nullable LinearLayout content, @Nullable LinearLayout shadowLayout,
                                       @Nullable Toolbar toolbar, @Nullable LinearLayout container,
                                       @Nullable WeekView view) {
        super(context, root, flag);
        this.contentLayout = content;
        // footerLayout comes from the seventh argument, container, not from shadowLayout.
        this.footerLayout = container;
    }

    @Deprecated
    @NonNull
    public static DrivingEfficiencyBinding bindWithComponent(View root, Object context) {
        // The bind result is cast to this type, so the root must belong to the
        // fragment_driving_efficiency layout, or the cast throws ClassCastException.
        return (DrivingEfficiencyBinding) ViewDataBinding.bind(context, root,
                LayoutIds.fragment_driving_efficiency);
    }

    @NonNull
    public static DrivingEfficiencyBinding bindWithDefault(View root) {
        // Same as bindWithComponent, using the component registered through
        // DataBindingUtil.setDefaultComponent.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }
    //endregion

    //region Setter
    public abstract void setViewModel(@Nullable DrivingEfficiencyBaseViewModel item);
}
