/*
 * Plain FrameLayout whose type marks the children that SettingExpandableLayout pads below its
 * header.
 */
package com.ralvadex.dm.lib.features.settings.ui.settingExpandable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SettingLayout extends FrameLayout{
    public SettingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
