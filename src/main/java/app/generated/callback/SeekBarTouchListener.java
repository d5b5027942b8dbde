// Small working replacement for the listener class that the data binding build step generates
// (in <package>.generated.callback) for a lambda in a layout: it forwards each call, with the id
// of the expression it stands for, to the binding that owns it.
package app.generated.callback;

import android.view.View;

import com.ralvadex.dm.lib.features.settings.ui.seekbar.ProgressListener;

/** A ProgressListener expression of a setting seek bar. */
public final class SeekBarTouchListener implements ProgressListener {

    /**
     * The owner that receives every progress change; it is never replaced.
     */
    final Listener mListener;
    /**
     * The expression id, passed ahead of the listener's own arguments.
     */
    final int mSourceId;

    public SeekBarTouchListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onProgressChanged(View seekBar, int value, boolean fromUser) {
        // All three arguments, fromUser included, go through unchanged after the source id, and no
        // call is dropped.
        mListener._internalCallbackOnProgressChanged(mSourceId, seekBar, value, fromUser);
    }

    public interface Listener {
        void _internalCallbackOnProgressChanged(int sourceId, View seekBar, int value, boolean fromUser);
    }
}
