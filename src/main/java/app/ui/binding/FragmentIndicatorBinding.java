/*
 * Abstract data binding for the indicator fragment. Subclasses take an IndicatorTitleViewModel
 * through setIndicatorViewModel. The static bind methods attach a binding to a view inflated from
 * the fragment_indicator layout, using the default component when none is given.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.ralvadex.dm.lib.features.dashboard.IndicatorTitleViewModel;

public abstract class FragmentIndicatorBinding extends ViewDataBinding {

    protected FragmentIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
    , View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIndicatorViewModel(IndicatorTitleViewModel indicatorViewModel);

    @Deprecated
    public static FragmentIndicatorBinding bindLegacy(View view, Object bindingComponent) {
        // The cast assumes the view came from the fragment_indicator layout.
        return (FragmentIndicatorBinding)bind(bindingComponent, view, LayoutIds.fragment_indicator);
    }

    public static FragmentIndicatorBinding bind(View view) {
        return bindLegacy(view, DataBindingUtil.getDefaultComponent());
    }

}
