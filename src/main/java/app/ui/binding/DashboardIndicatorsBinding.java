/*
 * Abstract data-binding holder for a dashboard indicator layout that exposes the left, center and
 * right indicator images as public fields and holds a dashboard view model for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.dashboard.DashboardViewModel;
import com.ralvadex.dm.lib.features.dashboard.ui.DashboardCarIndicatorView;

public abstract class DashboardIndicatorsBinding extends ViewDataBinding {
    public final ImageView indicatorLeft;
    public final ImageView indicatorCenter;
    public final ImageView indicatorRight;
    protected DashboardViewModel dashboard;

    /**
     * Takes every view of the layout in a fixed positional order and keeps indicatorLeft,
     * indicatorCenter and indicatorRight as fields. Passing the views in another order would bind
     * the wrong images to these fields.
     */
    protected DashboardIndicatorsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DashboardCarIndicatorView header, DashboardCarIndicatorView indicatorG
            , DashboardCarIndicatorView indicatorB, DashboardCarIndicatorView indicatorR, Guideline line
            , ImageView look, ImageView indicatorLeft, ImageView indicatorCenter, ImageView indicatorRight
            , DashboardCarIndicatorView indicatorB1, DashboardCarIndicatorView indicatorG1
            , DashboardCarIndicatorView indicatorR1, DashboardCarIndicatorView indicatorP1
            , DashboardCarIndicatorView indicatorP2, DashboardCarIndicatorView indicatorR2
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.indicatorLeft = indicatorLeft;
        this.indicatorCenter = indicatorCenter;
        this.indicatorRight = indicatorRight;
    }

}
