/*
 * Stateless static helpers. Two of them derive a width and height from an aspect ratio, and two
 * turn a drawable or a drawable resource into a Bitmap, returning the drawable's own bitmap when
 * it already holds one.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Sizes of pictures that keep an aspect ratio (width to height), and bitmaps of drawable
 * resources (map markers, key icons).
 */
public final class ResourceImageLoader {

    private ResourceImageLoader() {
    }

    /** A picture as wide as the screen, its height from the ratio (width / height). */
    public static Point scaledSize(Context context, double ratio) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Example: widthPixels 1080 and ratio 1.5 give 1080 / 1.5 = 720, so the result is
        // Point(1080, 720); rounding happens before the int cast.
        return new Point(width, (int) Math.round(width / ratio));
    }

    /** A picture of the given width (same unit as the result), its height from the ratio. */
    public static Point calculateSize(Context context, double ratio, int width) {
        // The context is not read; for example, width 300 and ratio 0.75 give a height of 400.
        return new Point(width, (int) Math.round(width / ratio));
    }

    /** The drawable drawn into a bitmap of its intrinsic size (at least 1 x 1). */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and createBitmap rejects sizes below 1,
        // hence the floor of 1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds are set on the passed drawable itself, so its size changes for any other
        // holder of that drawable.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The drawable resource as a bitmap. */
    public static Bitmap loadBitmap(Context context, int drawableRes) {
        return toBitmap(ContextCompat.getDrawable(context, drawableRes));
    }
}
