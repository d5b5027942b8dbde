/*
 * Callback that receives each progress change, already converted into a value.
 */
package com.ralvadex.dm.lib.features.settings.ui.seekbar;

import android.view.View;

public interface ProgressListener {
    public void onProgressChanged(View seekBar, int value, boolean fromUser);
}
