// Small working replacement for the listener class that the data binding build step generates
// (in <package>.generated.callback) for a lambda in a layout: it forwards each call, with the id
// of the expression it stands for, to the binding that owns it.
package app.generated.callback;

import android.widget.CompoundButton;

/** A CompoundButton.OnCheckedChangeListener expression. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * The binding that receives every call; it is final, so one instance always reports to the
     * same owner.
     */
    final Listener mListener;
    /**
     * Tells the owner which layout expression fired, so one callback method can serve many
     * listeners.
     */
    final int mSourceId;

    public CheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every change is forwarded at once, with the source id first and the button and new state
        // unchanged.
        mListener._internalCallbackOnCheckedChanged(mSourceId, buttonView, isChecked);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton buttonView, boolean isChecked);
    }
}
