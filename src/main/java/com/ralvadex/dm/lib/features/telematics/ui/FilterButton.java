/*
 * Compound ConstraintLayout that shows a title with an optional tinted leading icon, a description
 * and a value, inflated from the filter item layout. Every constructor runs init, which inflates
 * first and reads XML attributes second, because the attribute setters write into the child views
 * found during inflation. Callers can later change each part through the public setters, which
 * take either strings or resource ids.
 */
package com.ralvadex.dm.lib.features.telematics.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;

import app.resources.LayoutIds;
import app.resources.StyleRes;
import app.resources.ViewIds;

public class FilterButton extends ConstraintLayout{

    private TextView titleView;
    private TextView descriptionView;
    private TextView valueView;
    /**
     * The tint color read from XML, where 0 means no tint. It must be set before setTitleDrawable
     * runs, because the tint is applied only at that moment.
     */
    private int titleTint;


    public FilterButton(Context context) {
        super(context);
        init(context, null);
    }

    public FilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FilterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        inflateLayout(context);
        readAttributes(context, attrs);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is returned, nothing is inflated and the findViewById lookups below
        // return null.
        if (inflater != null) {
            inflater.inflate(LayoutIds.layout_filter_item, this, true);
        }

        titleView = (TextView) findViewById(ViewIds.txt_title);
        descriptionView = (TextView) findViewById(ViewIds.txt_description);
        valueView = (TextView) findViewById(ViewIds.txt_value);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Without attributes, as with the one-argument constructor, the view keeps the layout's
        // own texts and titleTint stays 0.
        if (attrs != null) {
            final TypedArray buttonAttributes = context.obtainStyledAttributes(attrs, StyleRes.FilterButton, 0, 0);
            final Drawable titleDrawable = buttonAttributes.getDrawable(StyleRes.FilterButton_fb_titleDrawable);
            // Read before setTitleDrawable is called below, so the drawable picks up this tint.
            titleTint = buttonAttributes.getColor(StyleRes.FilterButton_fb_titleDrawableTint, 0);
            // Resolves to 0 when the attribute is absent, and setValueTextSize ignores 0.
            int valueTextSize = buttonAttributes.getDimensionPixelSize(StyleRes.FilterButton_fb_valueTextSize, 0);
            String headerStr = buttonAttributes.getString(StyleRes.FilterButton_fb_titleText);
            String description = buttonAttributes.getString(StyleRes.FilterButton_fb_descriptionText);
            String value = buttonAttributes.getString(StyleRes.FilterButton_fb_valueText);
            // Every value is copied out before recycle, because a TypedArray must not be read
            // after it is recycled.
            buttonAttributes.recycle();
            setTitleDrawable(titleDrawable);
            setTitleText(headerStr);
            setDescriptionText(description);
            setValueText(value);
            // A missing text attribute yields null. The view is then set to empty, and the
            // description is hidden.
            setValueTextSize(valueTextSize);


        }
    }

    public void setDescriptionText(String description){
        // An empty or null description hides the view with GONE, so it takes no space in the
        // layout.
        descriptionView.setVisibility(TextUtils.isEmpty(description) ? GONE : VISIBLE);
        descriptionView.setText(description);
    }

    public void setTitleDrawable(Drawable drawable){
        // A null drawable leaves any current icon in place.
        if (drawable != null) {
            if (titleTint != 0) {
                // Wrapping and mutating lets the tint apply to this drawable's own state rather
                // than to state shared with other users of the same resource.
                DrawableCompat.setTint(DrawableCompat.wrap(drawable).mutate(), titleTint);
            }
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    public void setTitleText(int resourceId){
        titleView.setText(resourceId);
    }

    public void setValueText(int resourceId){
        valueView.setText(resourceId);
    }

    public void setValueTextSize(int textSize){
        if (textSize > 0) {
            // Applied as raw pixels, because getDimensionPixelSize has already converted the XML
            // dimension.
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void setTitleText(String titleText){
        titleView.setText(titleText);
    }

    public void setValueText(String valueText) {
        valueView.setText(valueText);
    }
}
