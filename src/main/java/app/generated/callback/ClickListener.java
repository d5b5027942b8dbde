// Small working replacement for the listener class that the data binding build step generates
// (in <package>.generated.callback) for a lambda in a layout: it forwards each call, with the id
// of the expression it stands for, to the binding that owns it.
package app.generated.callback;

import android.widget.SeekBar;

import com.ralvadex.dm.lib.features.settings.ui.seekbar.ValueListener;

/** A ValueListener expression of a setting seek bar. */
public final class ClickListener implements ValueListener {

    /**
     * The binding that owns this listener and handles every value change.
     */
    final Listener mListener;
    /**
     * Source id of the seek bar expression, passed first on every call.
     */
    final int mSourceId;

    public ClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onValueChanged(SeekBar seekBar, int value) {
        // The seek bar and its new value are passed on as given; this class keeps no state between
        // calls.
        mListener._internalCallbackOnValueChanged(mSourceId, seekBar, value);
    }

    public interface Listener {
        void _internalCallbackOnValueChanged(int sourceId, SeekBar seekBar, int value);
    }
}
