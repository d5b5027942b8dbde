/*
 * The PIN keypad container. It inflates a layout of eleven keys into itself, registers itself as
 * the click listener of each key, and turns the clicked view's id into a KeyboardButton for a
 * single external listener. Clicks are dropped while no listener is set or while the keypad is
 * disabled through setClickable(false). isClickable and setClickable are overridden to read and
 * write a private flag instead of the view's own clickable state.
 */
package com.ralvadex.dm.lib.features.auth.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class KeyboardView extends LinearLayout implements View.OnClickListener {
    private KeyboardButtonView.OnButtonClickListener buttonClickedListener;

    private Context context;

    /**
     * Holds this same view, because inflate with this as root returns the root; it stays null in
     * the layout editor.
     */
    private KeyboardView contentView;

    /**
     * Stands in for View's clickable state; isClickable returns it and onClick checks it.
     */
    private boolean enabled = true;

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        inflateLayout(attrs, defStyle);
    }

    private void inflateLayout(AttributeSet attrs, int defStyle) {
        // In the layout editor nothing is inflated, so no key listeners are bound and contentView
        // stays null.
        if (!isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = (KeyboardView) inflater.inflate(LayoutIds.view_keyboard, this);
            bindButtonListeners(contentView);
        }
    }

    @Override
    public boolean isClickable() {
        return enabled;
    }

    @Override
    public void setClickable(boolean clickable) {
        // super is not called, so the View's own clickable flag is unchanged and only this flag
        // gates onClick.
        enabled = clickable;
    }

    private void bindButtonListeners(KeyboardView layout) {
        // Every one of these ids must exist in view_keyboard; for a missing id, findViewById
        // returns null and the loop below throws.
        List<View> buttons = new ArrayList<>();
        buttons.add(layout.findViewById(ViewIds.pin_code_button_0));
        buttons.add(layout.findViewById(ViewIds.pin_code_button_1));
        buttons.add(layout.findViewById(ViewIds.pin_code_button_2));
        buttons.add(layout.findViewById(ViewIds.pin_code_button_3));
        buttons.add(layout.findViewById(ViewIds.pin_code_button_4));
        buttons.add(layout.findViewById(ViewIds.pin_code_button_5));
        buttons.add(layout.findViewById(ViewIds.pin_code_button_6));
        buttons.add(layout.findViewById(ViewIds.pin_code_button_7));
        buttons.add(layout.findViewById(ViewIds.pin_code_button_8));
        buttons.add(layout.findViewById(ViewIds.pin_code_button_9));
        buttons.add(layout.findViewById(ViewIds.pin_code_button_special));
        for (View view : buttons) {
            view.setOnClickListener(this);
        }
    }

    public void setSpecialButtonVisibility(int visibility) {
        // Takes View.VISIBLE, View.INVISIBLE or View.GONE; it needs contentView, which is set only
        // when inflation ran.
        contentView.findViewById(ViewIds.pin_code_button_special).setVisibility(visibility);
    }

    public void setKeyboardButtonClickedListener(KeyboardButtonView.OnButtonClickListener listener) {
        // Replaces any earlier listener, so only the most recently set listener receives keys.
        this.buttonClickedListener = listener;
    }

    @Override
    public void onClick(View view) {

        // Example: after setClickable(false), a tap on key 5 returns here and the listener is not
        // called.
        if(buttonClickedListener == null || !enabled) return;

        // A view whose id matches none of the eleven keys falls through every branch and is
        // ignored.
        if (view.getId() == ViewIds.pin_code_button_0) {
            buttonClickedListener.onButtonClick(KeyboardButtonView.KeyboardButton.BUTTON_0);
        } else if (view.getId() == ViewIds.pin_code_button_1) {
            buttonClickedListener.onButtonClick(KeyboardButtonView.KeyboardButton.BUTTON_1);
        } else if (view.getId() == ViewIds.pin_code_button_2) {
            buttonClickedListener.onButtonClick(KeyboardButtonView.KeyboardButton.BUTTON_2);
        } else if (view.getId() == ViewIds.pin_code_button_3) {
            buttonClickedListener.onButtonClick(KeyboardButtonView.KeyboardButton.BUTTON_3);
        } else if (view.getId() == ViewIds.pin_code_button_4) {
            buttonClickedListener.onButtonClick(KeyboardButtonView.KeyboardButton.BUTTON_4);
        } else if (view.getId() == ViewIds.pin_code_button_5) {
            buttonClickedListener.onButtonClick(KeyboardButtonView.KeyboardButton.BUTTON_5);
        } else if (view.getId() == ViewIds.pin_code_button_6) {
            buttonClickedListener.onButtonClick(KeyboardButtonView.KeyboardButton.BUTTON_6);
        } else if (view.getId() == ViewIds.pin_code_button_7) {
            buttonClickedListener.onButtonClick(KeyboardButtonView.KeyboardButton.BUTTON_7);
        } else if (view.getId() == ViewIds.pin_code_button_8) {
            buttonClickedListener.onButtonClick(KeyboardButtonView.KeyboardButton.BUTTON_8);
        } else if (view.getId() == ViewIds.pin_code_button_9) {
            buttonClickedListener.onButtonClick(KeyboardButtonView.KeyboardButton.BUTTON_9);
        } else if (view.getId() == ViewIds.pin_code_button_special) {
            buttonClickedListener.onButtonClick(KeyboardButtonView.KeyboardButton.BUTTON_SPECIAL);
        }


    }
}
