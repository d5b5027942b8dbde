/*
 * Binds a nullable Integer count to one TextView as text, using the data-binding dirty-flag
 * scheme. setCount stores the value and sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings copies and clears the flags under the lock before it writes the view. Either bit
 * triggers the write, so the first pass after construction always sets the text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;

public class CountTextBinding extends CounterBinding
{
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a changed count and 0x2 a full invalidation; after construction it is read and
     * written inside synchronized(this).
     */
    private long mDirtyFlags;
    private final TextView textView;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    {
        // All bits set, so hasPendingBindings reports true until the first pass; the constructor's
        // invalidateAll then replaces this with 2.
        this.mDirtyFlags = -1L;
    }
    
    public CountTextBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, CountTextBinding.sIncludes, CountTextBinding.sViewsWithIds));
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = false;
        if (BindingIds.countId == n) {
            // A value of any other type under the count id fails this cast with
            // ClassCastException; any other id returns false.
            this.setCount((Integer)o);
            b = true;
        }
        return b;
    }
    
    @Override
    public void setCount(final Integer count) {
        this.count = count;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(BindingIds.countId);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Integer count = this.count;
        int value;
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // safeUnbox turns a null count into 0, so a null count is shown as "0".
            value = ViewDataBinding.safeUnbox(count);
        }
        else {
            value = 0;
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // The count is converted to text so it is not taken as a string resource id.
            this.textView.setText(String.valueOf(value));
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    private CountTextBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0);
        // With no id map, the root TextView is the only mapped view and sits at index 0.
        this.textView = (TextView)array[0];
        this.textView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The super call registers 0 observable fields, so there is no field change to handle.
        return false;
    }
}
