/*
 * Binds a RequestHistoryItem to a layout whose root is itself the only view, a TextView. setItem
 * marks a dirty bit and requests a rebind, and executeBindings hands the whole item to
 * RequestHistoryItem.attachText, which decides what the text view shows.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;

import com.ralvadex.dm.lib.features.services.model.RequestHistoryItem;

public class RequestHistoryBinding extends RequestHistoryItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView textView;

    private long mDirtyFlags = -1L;
    public RequestHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only: the root view is the text view, so bindings[0] is the same view that is
        // passed as root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RequestHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 the item bit; the single mask 0x3 treats both
                // alike.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            // The item is accepted under viewModelId; other ids return false.
            setItem((RequestHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable RequestHistoryItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RequestHistoryItem item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {

            // attachText is also called with a null item when the view is rebound after
            // invalidateAll before any item has been set.
            RequestHistoryItem.attachText(this.textView, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
