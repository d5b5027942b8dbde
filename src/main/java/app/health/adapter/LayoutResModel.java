/*
 * Wraps a single layout resource id as a list model so HealthLayoutAdapter can inflate it as a
 * row.
 */
package app.health.adapter;

import com.ralvadex.dm.lib.commons.model.ModelAbstract;

public class LayoutResModel extends ModelAbstract {
    private int layoutRes;

    public LayoutResModel(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
