/*
 * Declares the binding for a statistics row with a value text, an icon and a label, plus a
 * protected bindable ModelStatistics field. The constructor forwards the context, root and flag to
 * ViewDataBinding and then stores the three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.shop.models.ModelStatistics;

/**
 * XML binding class for model statistics.
 */
public abstract class StatisticsBinding extends ViewDataBinding {

    //region Views
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;
    //endregion

    //region Variables
    @Bindable
    protected ModelStatistics statistics;
    //endregion

    protected StatisticsBinding(Object context,
                                View root,
                                int flag,
                                @Nullable TextView value,
                                @Nullable ImageView divider,
                                @Nullable TextView label) {
        super(context, root, flag);
        // The value TextView is the fourth argument and the label TextView is the sixth.
        valueText = value;
        // iconView is filled from the ImageView parameter named divider, the fifth argument.
        iconView = divider;
        labelText = label;
    }
}
