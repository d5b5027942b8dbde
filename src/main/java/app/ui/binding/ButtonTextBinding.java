/*
 * Binding base that exposes a layout's action button and title text as public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView titleText;

    /**
     * Only the button and the first text view are kept; the other views passed in are not stored.
     */
    protected ButtonTextBinding(Object obj, View view, int i, Button button, View view2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.actionButton = button;
        this.titleText = textView;
    }
}
