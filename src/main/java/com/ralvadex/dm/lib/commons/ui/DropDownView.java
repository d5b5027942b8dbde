/*
 * Gives the look of a text field (a TextInputLayout with an edit text) but acts only as a tap
 * target. initView inflates the layout into this frame and makes the edit text non-focusable with
 * no cursor, so a tap raises no keyboard. The click reaches the Runnable from setOnClick only
 * while the view is editable. setEditable also shows or removes the trailing dropdown icon.
 */
package com.ralvadex.dm.lib.commons.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.appcompat.content.res.AppCompatResources;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.google.android.material.textfield.TextInputLayout;

/**
 * View that looks like edit text view but generate click only, content place in public api.
 */
public class DropDownView extends FrameLayout {
    private TextInputLayout inputLayout;
    private AppCompatEditText editText;
    private Runnable clickListener;
    /**
     * It starts true to match the icon that initView shows, and setEditable keeps the flag and the
     * icon in step.
     */
    private boolean editable = true;

    public DropDownView(Context context) {
        super(context);
        initView(context, null);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DropDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void setContent(String text) {
        editText.setText(text);
    }

    public void setOnClick(Runnable clickListener) {
        this.clickListener = clickListener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        updateDropdownIcon(editable);
    }

    private void updateDropdownIcon(boolean editable) {
        // A null drawable clears the end slot, so a non-editable view shows no arrow.
        Drawable cIcon = editable ? AppCompatResources.getDrawable(getContext(), DrawableIds.ic_dropdown) : null;
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, cIcon, null);
        editText.invalidate();
    }

    public void setTitle(String title) {
        inputLayout.setHint(title);
    }

    private void initView(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the inflated views are already children of this frame when the
        // lookups below run.
        LayoutInflater.from(context).inflate(LayoutIds.layout_edit_text_like_dropdown, this, true);
        inputLayout = findViewById(ViewIds.text_input_layout);
        editText = findViewById(ViewIds.edit_text);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setOnKeyListener(null);
        editText.setCursorVisible(false);
        updateDropdownIcon(true);
        editText.setOnClickListener(view -> {
            // The listener is read at click time, so setOnClick may be called after construction.
            if (clickListener != null && editable) {
                clickListener.run();
            }
        });
    }
}
