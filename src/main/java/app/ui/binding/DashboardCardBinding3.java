/*
 * Abstract binding base for a dashboard card that exposes its animated image, caption and card
 * views and holds a bindable DashboardViewModel for a concrete subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.image.ui.AnimatedImageView;
import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;
import com.ralvadex.dm.lib.features.dashboard.ui.DashboardCard;

public abstract class DashboardCardBinding3 extends ViewDataBinding {
    @Bindable
    protected DashboardViewModel viewModel;
    @NonNull
    public final AnimatedImageView imageView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final DashboardCard dashboardCard;

    /**
     * Arguments are positional: a subclass must pass the image, then the card, then the caption,
     * which differs from the field declaration order.
     */
    protected DashboardCardBinding3(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final AnimatedImageView imageView, @NonNull final DashboardCard dashboardCard, @NonNull final TextView captionView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.dashboardCard = dashboardCard;
        this.captionView = captionView;
    }
}
