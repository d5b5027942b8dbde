/*
 * Callback that receives a seek bar's value when a user touch ends.
 */
package com.ralvadex.dm.lib.features.settings.ui.seekbar;

import android.widget.SeekBar;

public interface ValueListener {
    public void onValueChanged(SeekBar seekBar, int value);
}
