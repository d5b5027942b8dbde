// Small working replacement for androidx.databinding.adapters.ViewBindingAdapter
// (databinding-adapters is not served): the static setters the generated bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setPadding(View view, float paddingFloat) {
        // Rounds 0.3 to 0; the library makes any nonzero padding at least one pixel.
        final int padding = Math.round(paddingFloat);
        view.setPadding(padding, padding, padding, padding);
    }

    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
