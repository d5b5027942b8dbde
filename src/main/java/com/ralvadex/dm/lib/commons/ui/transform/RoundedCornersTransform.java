/*
 * Draws the source through a clamped bitmap shader as an anti-aliased rounded rectangle on a new
 * transparent bitmap of the same size, then recycles the source. The radius and margin fixed at
 * construction shape every call and also make up the cache key.
 */
package com.ralvadex.dm.lib.commons.ui.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the picture's corners by the radius (pixels), inset by the
 * margin.
 */
public class RoundedCornersTransform implements Transformation {

    /**
     * Corner radius in pixels, used as both the x and the y radius of the rounded rectangle.
     */
    private final int radius;
    private final int margin;

    public RoundedCornersTransform(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The rectangle is inset by margin on every side, and the pixels outside it stay
        // transparent: a 200x100 source with margin 10 is drawn in (10,10)-(190,90). The shader
        // keeps source coordinates, so the inset trims the picture's edges rather than shrinking
        // it.
        canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin),
                radius, radius, paint);
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // Both values go into the key, so transforms with a different radius or margin never share
        // a cached result; radius 12 with margin 4 gives rounded(12,4).
        return "rounded(" + radius + "," + margin + ")";
    }
}
