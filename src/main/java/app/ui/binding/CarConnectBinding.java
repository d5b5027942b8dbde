/*
 * Binds a car-connect header row that has no variables. The constructor maps six views from the
 * layout, hands five of them to ItemHeaderBinding and keeps the root layout. Dirty tracking is a
 * single bit set by invalidateAll. executeBindings only clears that bit, so no view is updated
 * from data, and hasPendingBindings turns false after the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class CarConnectBinding extends ItemHeaderBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root RelativeLayout,
     * so the ids fill slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.carConnect, 1);
        sViewsWithIds.put(ViewIds.infoLayout, 2);
        sViewsWithIds.put(ViewIds.title, 3);
        sViewsWithIds.put(ViewIds.subTitle, 4);
        sViewsWithIds.put(ViewIds.settings, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // values
    private long mDirtyFlags = -1L;

    public CarConnectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five id-mapped views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CarConnectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 1, 2, 5, 4 and 3 in that order. A field count of zero means nothing is
        // observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears the dirty bits under the lock. With no variables there are no expressions to
        // evaluate, so nothing is written to the views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
