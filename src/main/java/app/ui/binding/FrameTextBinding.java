/*
 * Binding base for a spare parts request screen with a frame and a title text, bound to a
 * SparePartsRequestPresenter through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.spareparts.ui.SparePartsRequestPresenter;

public abstract class FrameTextBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    protected SparePartsRequestPresenter mViewModel;
    public final TextView titleText;

    public abstract void setViewModel(SparePartsRequestPresenter sparePartsRequestPresenter);

    /**
     * Only the frame and the first text view become fields; the image view and the second text
     * view are not stored.
     */
    protected FrameTextBinding(Object obj, View view, int i, FrameLayout frameLayout2, TextView textView, ImageView imageView, TextView textView2) {
        super(obj, view, i);
        this.frameLayout = frameLayout2;
        this.titleText = textView;
    }
}
