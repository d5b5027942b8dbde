// Small working replacement for androidx.databinding.adapters.ListenerUtil (databinding-adapters is
// not served): remembers the listener last set on a view under a key, so a binding adapter can
// remove the old one when it sets a new one.
package androidx.databinding.adapters;

import android.util.SparseArray;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class ListenerUtil {

    /**
     * Kept in a static map, not as view tags as the library does on API 14 and up, so
     * view.getTag(key) does not return these listeners.
     */
    private static final Map<View, SparseArray<Object>> sListeners = new WeakHashMap<>();

    private ListenerUtil() {
    }

    /** Stores {@code listener} for the view under {@code listenerResourceId}; returns the one stored before. */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        synchronized (sListeners) {
            SparseArray<Object> listeners = sListeners.get(view);
            if (listeners == null) {
                listeners = new SparseArray<>();
                sListeners.put(view, listeners);
            }
            Object old = listeners.get(listenerResourceId);
            if (listener == null) {
                listeners.remove(listenerResourceId);
            } else {
                listeners.put(listenerResourceId, listener);
            }
            return (T) old;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getListener(View view, int listenerResourceId) {
        synchronized (sListeners) {
            SparseArray<Object> listeners = sListeners.get(view);
            return listeners == null ? null : (T) listeners.get(listenerResourceId);
        }
    }
}
