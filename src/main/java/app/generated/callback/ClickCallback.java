// Small working replacement for the listener class that the data binding build step generates
// (in <package>.generated.callback) for a lambda in a layout: it forwards each call, with the id
// of the expression it stands for, to the binding that owns it.
package app.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** A TextViewBindingAdapter.OnTextChanged expression (android:onTextChanged). */
public final class ClickCallback implements TextViewBindingAdapter.OnTextChanged {

    /**
     * The owner that gets every text change; it is fixed at construction.
     */
    final Listener mListener;
    /**
     * Id of the android:onTextChanged expression in the layout; the owner tells expressions apart
     * by it.
     */
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text and the start, before and count positions pass through unchanged, so the owner
        // sees exactly what the text view reported.
        mListener._internalCallbackOnTextChanged(mSourceId, s, start, before, count);
    }

    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId, CharSequence s, int start, int before, int count);
    }
}
