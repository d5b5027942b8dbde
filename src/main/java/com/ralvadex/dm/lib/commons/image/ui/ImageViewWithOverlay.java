/*
 * Stacks four full-size layers in a FrameLayout, in drawing order: the main image, a dark overlay,
 * a centred icon and a centred indeterminate progress spinner. Only the main image is visible at
 * first; the setShow methods switch the other three between VISIBLE and GONE. Every way of setting
 * the main image ends in a setMainImage overload, which downscales large bitmaps and then notifies
 * the optional MainImageChangeCallback. setDisableProgress can switch off the progress toggle
 * entirely.
 */
package com.ralvadex.dm.lib.commons.image.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import app.client.core.lib.R;

import com.ralvadex.dm.lib.commons.image.view.ui.ImageDisplay;

/**
 * View class that shows an image with an overlay on top of it, an icon and a progress indicator on top of all.
 */
public class ImageViewWithOverlay extends FrameLayout implements ImageDisplay {
    /**
     * Context passed to the constructor, kept to build the child views.
     */
    protected Context context;
    protected ImageView mainImageView;
    protected AppCompatImageView iconView;
    protected ImageView overlayView;
    protected LinearLayout iconContainer;
    protected LinearLayout progressContainer;
    protected ProgressBar progressBar;

    public ImageViewWithOverlay(Context context) {
        super(context);
        initViews(context);
    }

    public ImageViewWithOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ImageViewWithOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Creates UI components of current view, including image views, layout and progress view.
     */
    protected void initViews(Context context) {
        // Called from every constructor. The order of the addView calls sets the stacking, with
        // later children drawn on top.
        this.context = context;

        this.mainImageView = new ImageView(this.context);
        // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
        this.mainImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.mainImageView.setAdjustViewBounds(true);

        addView(this.mainImageView, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        this.overlayView = new ImageView(this.context);
        this.overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.overlayView.setAdjustViewBounds(true);
        // Default dark tint; setOverlayColor replaces this background with a flat color.
        this.overlayView.setBackgroundResource(R.drawable.image_overlay_black);
        // Hidden until setShowOverlay(true).
        this.overlayView.setVisibility(GONE);

        addView(this.overlayView, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        this.iconContainer = new LinearLayout(this.context);
        this.iconContainer.setOrientation(LinearLayout.VERTICAL);
        this.iconContainer.setGravity(Gravity.CENTER);

        addView(this.iconContainer, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        this.iconView = new AppCompatImageView(this.context);

        // Visibility is switched on the container, not on the icon, so the icon can hold an image
        // while hidden.
        this.iconContainer.setVisibility(GONE);
        this.iconContainer.addView(this.iconView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        this.progressContainer = new LinearLayout(this.context);
        this.progressContainer.setOrientation(LinearLayout.VERTICAL);
        this.progressContainer.setGravity(Gravity.CENTER);

        addView(this.progressContainer, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        this.progressBar = new ProgressBar(this.context);
        this.progressBar.setIndeterminate(true);

        // Hidden until setShowProgress(true), and only if progress has not been disabled.
        this.progressContainer.setVisibility(GONE);
        this.progressContainer.addView(this.progressBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public ImageView getIcon() {
        return this.iconView;
    }

    public Drawable getMainDrawable() {
        return this.mainImageView.getDrawable();
    }

    public ImageView getMainImageView() {
        return mainImageView;
    }

    /**
     * When true, setShowProgress does nothing, so the spinner keeps whatever visibility it had
     * when this was set, visible included.
     */
    protected boolean progressDisabled = false;

    public void setDisableProgress(boolean disableProgress) {
        this.progressDisabled = disableProgress;
    }

    public void setIconImage(int resource) {
        this.iconView.setImageResource(resource);
    }

    public void setIconImage(Bitmap bitmap) {
        this.iconView.setImageBitmap(bitmap);
    }

    /**
     * Replaces the default CENTER gravity, moving the icon within the full-size container.
     */
    public void setIconImageGravity(int gravity) {
        this.iconContainer.setGravity(gravity);
    }

    /**
     * Goes through setMainImage, so large bitmaps are downscaled and the change callback fires.
     */
    public void setImageBitmap(Bitmap bitmap) {
        setMainImage(bitmap);
    }

    public void setImageDrawable(Drawable drawable) {
        setMainImage(drawable);
    }

    public void setMainImage(int resource) {
        this.mainImageView.setImageResource(resource);

        if (this.mainImageChangeCallback != null) {
            this.mainImageChangeCallback.onMainImageChanged();
        }
    }

    /**
     * A bitmap whose width or height exceeds 2000 px is scaled so its longer side becomes 2000,
     * keeping the aspect ratio; smaller bitmaps and null pass through unchanged. Example:
     * 4000x3000 gives scaleFactor 2000/4000 = 0.5 and a 2000x1500 copy.
     */
    public void setMainImage(Bitmap bitmap) {
        if (bitmap != null
                && (bitmap.getWidth() > 2000 || bitmap.getHeight() > 2000)) {
            float scaleFactor = 2000f / Math.max(bitmap.getWidth(), bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.postScale(scaleFactor, scaleFactor);

            // The final false turns off bilinear filtering for the scaled copy; the source bitmap
            // itself is not changed.
            bitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }

        this.mainImageView.setImageBitmap(bitmap);

        // Fires after the view holds the new image, so the callback can read it through
        // getMainDrawable.
        if (this.mainImageChangeCallback != null) {
            this.mainImageChangeCallback.onMainImageChanged();
        }
    }

    public void setMainImage(Drawable drawable) {
        this.mainImageView.setImageDrawable(drawable);

        if (this.mainImageChangeCallback != null) {
            this.mainImageChangeCallback.onMainImageChanged();
        }
    }

    public void setMainImageAdjustViewBounds(boolean bounds) {
        this.mainImageView.setAdjustViewBounds(bounds);
    }

    /**
     * Callback invoked when the main image changes
     */
    public abstract class MainImageChangeCallback {
        public abstract void onMainImageChanged();
    }

    /**
     * Null by default. Only one callback is held: setting another replaces it, and setting null
     * stops notifications.
     */
    protected MainImageChangeCallback mainImageChangeCallback = null;

    public void setMainImageChangeCallback(MainImageChangeCallback callback) {
        this.mainImageChangeCallback = callback;
    }

    public void setMainImageScaleType(ImageView.ScaleType scaleType) {
        this.mainImageView.setScaleType(scaleType);
    }

    /**
     * Sets overlay color used as overlay on top of images
     */
    public void setOverlayColor(int color) {
        // Replaces the image_overlay_black background; the overlay still shows only after
        // setShowOverlay(true).
        this.overlayView.setBackgroundColor(color);
    }

    public void setShowIcon(boolean visible) {
        this.iconContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShowOverlay(boolean visible) {
        this.overlayView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShowProgress(boolean visible) {
        if (!this.progressDisabled) {
            this.progressContainer.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
