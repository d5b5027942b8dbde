// Small working replacement for the listener class that the data binding build step generates
// (in <package>.generated.callback) for a lambda in a layout: it forwards each call, with the id
// of the expression it stands for, to the binding that owns it.
package app.generated.callback;

import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.CheckedListener;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingExpandableLayout;

/** A CheckedListener expression of an expandable setting row. */
public final class ExpandClickListener implements CheckedListener {

    /**
     * Receives each switch of the expandable row; it is set once in the constructor.
     */
    final Listener mListener;
    /**
     * Identifies the expression, so several expandable rows in one layout can share one owner
     * method.
     */
    final int mSourceId;

    public ExpandClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(SettingExpandableLayout layout, boolean isChecked) {
        // The layout itself is passed on, not a child view, together with its new checked state
        // and the source id; no call is filtered out.
        mListener._internalCallbackOnCheckedChanged(mSourceId, layout, isChecked);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, SettingExpandableLayout layout, boolean isChecked);
    }
}
