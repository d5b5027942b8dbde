/*
 * Copies a header view's margins into a caller-owned Rect, which StickyHeaderDecoration adds to
 * its gaps and draw bounds.
 */
package app.sticky.rect;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Reads the margins of a header view into a Rect (left, top, right, bottom).
 */
public class HeaderRectCalculator {

    public void calculate(Rect margins, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            margins.set(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin,
                    marginParams.bottomMargin);
        } else {
            // Missing layout params or params without margins count as zero margins; the Rect's
            // old values are always overwritten.
            margins.set(0, 0, 0, 0);
        }
    }
}
