package com.ralvadex.dm.lib.commons.image.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * Image view that plays an AnimatedVectorDrawableCompat in a loop whenever one is set as its
 * content. Every setter first stops the current drawable's animation and clears its callbacks,
 * then installs the new content. The drawable, resource and URI setters then start the new
 * drawable with a callback that restarts it at each end. Drawables of any other type are shown
 * unchanged.
 */
public class AnimatedImageView extends AppCompatImageView {
    public AnimatedImageView(Context context) {
        super(context);
    }

    public AnimatedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void startAnimation() {
        final Drawable drawable = getDrawable();
        if (drawable instanceof AnimatedVectorDrawableCompat) {
            final AnimatedVectorDrawableCompat animatedDrawable = (AnimatedVectorDrawableCompat) drawable;
            // restart the animation each time it ends so it loops
            animatedDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    // Posted rather than called directly, so the restart runs after the end
                    // callback has returned.
                    post(animatedDrawable::start);
                }
            });
            animatedDrawable.start();
        }
    }

    private void stopAnimation() {
        final Drawable drawable = getDrawable();
        if (drawable instanceof AnimatedVectorDrawableCompat) {
            final AnimatedVectorDrawableCompat animatedDrawable = (AnimatedVectorDrawableCompat) drawable;
            // Callbacks are cleared before stop() so the looping callback cannot restart the
            // drawable if stopping reports an end.
            animatedDrawable.clearAnimationCallbacks();
            animatedDrawable.stop();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A bitmap is never an AnimatedVectorDrawableCompat, so no start follows here.
        stopAnimation();
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        stopAnimation();
        super.setImageDrawable(drawable);

        startAnimation();
    }

    @Override
    public void setImageResource(int resId) {
        stopAnimation();

        super.setImageResource(resId);

        startAnimation();
    }

    @Override
    public void setImageURI(Uri uri) {
        stopAnimation();

        super.setImageURI(uri);

        startAnimation();
    }
}
