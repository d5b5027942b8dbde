// Small working replacement for the listener class that the data binding build step generates
// (in <package>.generated.callback) for a lambda in a layout: it forwards each call, with the id
// of the expression it stands for, to the binding that owns it.
package app.generated.callback;

/** A Runnable expression ("() -> ..."). */
public final class ClickHandler implements java.lang.Runnable {

    final Listener mListener;
    /**
     * The id handed back on each run, naming the layout lambda that this Runnable stands for.
     */
    final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void run() {
        // run takes no arguments, so the source id is the only thing the owner learns about the
        // call.
        mListener._internalCallbackRun(mSourceId);
    }

    public interface Listener {
        void _internalCallbackRun(int sourceId);
    }
}
