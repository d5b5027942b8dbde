/*
 * Abstract data binding for a text pair item. It keeps the title TextView as titleView and holds a
 * StartBySettingsViewModel, which subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.inbox.settings.StartBySettingsViewModel;

public abstract class TextPairItemBinding extends ViewDataBinding {


    public final TextView titleView;

    protected StartBySettingsViewModel mViewModel;

    protected TextPairItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        // The title parameter is exposed under the name titleView.
        this.titleView = title;
    }

    public abstract void setViewModel(StartBySettingsViewModel viewModel);

}
