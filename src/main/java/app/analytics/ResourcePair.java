/*
 * Two string resource ids that ResourceAnalyticsTracker resolves into one event parameter's key
 * and value.
 */
package app.analytics;

public class ResourcePair {
    public final int keyResId;
    public final int valueResId;

    public ResourcePair(int keyResId, int valueResId) {
        this.keyResId = keyResId;
        this.valueResId = valueResId;
    }
}
