/*
 * Binding base for a stock vehicle details row that exposes its image and four text views and
 * holds a StockVehicleViewModel in mViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.shop.vehicle.StockVehicleViewModel;

public abstract class DetailsBinding extends ViewDataBinding {
    public final TextView detailText;
    public final ImageView imageView;
    protected StockVehicleViewModel mViewModel;
    public final TextView nameText;
    public final TextView subtitleText;
    public final TextView valueText;

    /**
     * The text views map in order to name, subtitle, detail and value; the LinearLayout argument
     * is not stored.
     */
    protected DetailsBinding(Object obj, View view, int i, ImageView imageView2, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.imageView = imageView2;
        this.nameText = textView;
        this.subtitleText = textView2;
        this.detailText = textView3;
        this.valueText = textView4;
    }
}
