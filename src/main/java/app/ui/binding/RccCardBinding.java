/*
 * Exposes the icon, title and subtitle views of a card layout as public fields and holds a
 * StatusDisplay in rccViewModel, which subclasses set through setRccViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.rcc.ui.StatusDisplay;

public abstract class RccCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    protected StatusDisplay rccViewModel;

    protected RccCardBinding(Object bindingComponent, View view, int localFieldCount
            , ImageView iconView, TextView titleText, TextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * The setter accepts null, although the field itself is not annotated Nullable.
     */
    public abstract void setRccViewModel(@Nullable StatusDisplay rccViewModel);
}
