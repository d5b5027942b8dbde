/*
 * A ToggleButton variant that differs only in the layout id it returns from getLayout. Every
 * constructor just forwards to the superclass.
 */
package com.ralvadex.dm.lib.features.rcc.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.resources.LayoutIds;

public class StartEngineToggleButton extends ToggleButton {
    public StartEngineToggleButton(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return LayoutIds.view_toggle_button_start_engine;
    }

    public StartEngineToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StartEngineToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
