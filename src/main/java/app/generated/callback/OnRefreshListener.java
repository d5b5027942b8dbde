// Small working replacement for the listener class that the data binding build step generates
// (in <package>.generated.callback) for a lambda in a layout: it forwards each call, with the id
// of the expression it stands for, to the binding that owns it.
package app.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A SwipeRefreshLayout.OnRefreshListener expression. */
public final class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The owner binding, fixed for the life of the instance.
     */
    final Listener mListener;
    /**
     * The id reported on each pull to refresh; the owner uses it to pick the expression to run.
     */
    final int mSourceId;

    public OnRefreshListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        // onRefresh carries no data, so the call is reduced to the source id alone.
        mListener._internalCallbackOnRefresh(mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId);
    }
}
