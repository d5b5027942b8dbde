/*
 * A single key of the on-screen PIN keypad. Construction reads the styled attributes (label, icon
 * resource, tint list, icon size), inflates the key layout into itself and fills the label and
 * icon views. Touch interception only repaints the key: a press shows the pressed text color, a
 * circle background and the pressed tint, and a release, a cancel or a move outside the bounds
 * restores the normal look. KeyboardButton maps each key to its digit and uses -1 for the special
 * key.
 */
package com.ralvadex.dm.lib.features.auth.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StyleRes;
import app.resources.ViewIds;
import app.image.ResourceImageLoader;

public class KeyboardButtonView extends RelativeLayout {

    /**
     * Set in applyAttributes; setImageTint and the touch handling both skip tinting while it is
     * null.
     */
    private ColorStateList iconTint;

    public interface OnButtonClickListener {

        void onButtonClick(KeyboardButton buttonClicked);
    }

    public KeyboardButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Context context;

    private TextView labelView;
    private ImageView backgroundView;
    private ImageView iconView;

    public enum KeyboardButton {
        BUTTON_0(0),
        BUTTON_1(1),
        BUTTON_2(2),
        BUTTON_3(3),
        BUTTON_4(4),
        BUTTON_5(5),
        BUTTON_6(6),
        BUTTON_7(7),
        BUTTON_8(8),
        BUTTON_9(9),
        BUTTON_SPECIAL(-1);

        /**
         * The digit for BUTTON_0 to BUTTON_9, and -1 for BUTTON_SPECIAL.
         */
        private int mButtonValue;

        KeyboardButton(int buttonType) {
            mButtonValue = buttonType;
        }

        public int getButtonValue() {
            return mButtonValue;
        }
    }

    public KeyboardButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        applyAttributes(attrs, defStyleAttr);
    }

    private void applyAttributes(AttributeSet attrs, int defStyle) {

        // Nothing is inflated in the layout editor or without attributes, so in those cases the
        // child view fields stay null.
        if (attrs != null && !isInEditMode()) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleRes.KeyboardButtonView, defStyle, 0);
            String buttonText = typedArray.getString(StyleRes.KeyboardButtonView_lp_keyboard_button_text);
            int imageResource = typedArray.getResourceId(StyleRes.KeyboardButtonView_lp_keyboard_button_image, -1);
            int imageTintResource = typedArray.getResourceId(StyleRes.KeyboardButtonView_lp_keyboard_button_image_tint, -1);
            // Icon size in pixels; when the attribute is missing the default is 48 raw pixels, not
            // dp.
            int retinaWidth = typedArray.getDimensionPixelSize(StyleRes.KeyboardButtonView_lp_keyboard_button_image_width, 48);
            int retinaHeight = typedArray.getDimensionPixelSize(StyleRes.KeyboardButtonView_lp_keyboard_button_image_height, 48);
            // Recycled only after every value has been read, since the typed array must not be
            // used afterwards.
            typedArray.recycle();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with this as the root attaches the key layout to this view and returns
            // this view, which is why the cast holds.
            KeyboardButtonView view = (KeyboardButtonView) inflater.inflate(LayoutIds.view_keyboard_button, this);

            labelView = view.findViewById(ViewIds.keyboard_button_textview);
            backgroundView = view.findViewById(ViewIds.keyboard_button_background);
            iconView = view.findViewById(ViewIds.keyboard_button_imageview);

            if (buttonText != null && labelView != null) {
                labelView.setText(buttonText);
            }

            if (imageResource != -1) {
                // The loaded bitmap is scaled to exactly retinaWidth by retinaHeight, with
                // filtering off.
                final Bitmap retinaImageBitmap = Bitmap.createScaledBitmap(ResourceImageLoader.loadBitmap(getContext(), imageResource), retinaWidth, retinaHeight, false);
                BitmapDrawable keyboardButtonIcon = new BitmapDrawable(getResources(), retinaImageBitmap);
                // Read only when an image and a tint exist, so otherwise iconTint stays null and no
                // tint is applied on touch.
                if (imageTintResource != -1) {
                    iconTint = getContext().getResources().getColorStateList(imageTintResource);
                }
                if (iconView != null) {
                    iconView.setImageDrawable(keyboardButtonIcon);
                    iconView.setVisibility(VISIBLE);
                }
            }

        }
    }

    private void setImageTint(int color) {
        // Tints only a visible icon, and only when a tint list was read.
        if (iconView.getVisibility() == VISIBLE && iconTint != null) {
            // DrawableCompat.wrap returns a drawable that accepts tinting across API levels, and
            // the wrapped drawable is set back on the view.
            Drawable icon = DrawableCompat.wrap(iconView.getDrawable());
            DrawableCompat.setTint(icon, color);
            // SRC_IN keeps the icon's shape and replaces its colors with the tint color.
            DrawableCompat.setTintMode(icon, PorterDuff.Mode.SRC_IN);
            iconView.setImageDrawable(icon);
        }
    }

    public void setOnRippleAnimationEndListener(OnButtonClickListener listener) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // A key that is not clickable still forwards the event to onTouchEvent but shows no
        // pressed look.
        if (!isClickable()) {
            onTouchEvent(ev);
            return false;
        }

        // The comparisons are strict, so a touch exactly on an edge, for example x == 0 or x ==
        // getWidth(), counts as out of bounds.
        boolean isInBounds = (ev.getX() > 0 && ev.getX() < getWidth()) && (ev.getY() > 0 && ev.getY() < getHeight());

        // Example: ACTION_DOWN paints the pressed look; a following ACTION_MOVE at x = -5 is out
        // of bounds, so the normal look returns while the gesture is still going on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            labelView.setTextColor(getResources().getColor(ColorResources.keyboard_text_pressed));
            backgroundView.setBackgroundResource(DrawableIds.colored_circle);
            if (iconTint != null) {
                // Looks up the tint list's color for the pressed state.
                setImageTint(iconTint.getColorForState(new int[]{android.R.attr.state_pressed}, android.R.color.transparent)
                );
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP
                || ev.getAction() == MotionEvent.ACTION_CANCEL
                || !isInBounds) {
            labelView.setTextColor(getResources().getColor(ColorResources.keyboard_text_normal));
            backgroundView.setBackgroundResource(ColorResources.transparent);

            if (iconTint != null) {
                setImageTint(iconTint.getDefaultColor());
            }
        }

        // Every event is forwarded to onTouchEvent, and returning false lets child views keep
        // receiving the gesture.
        onTouchEvent(ev);
        return false;
    }

}
