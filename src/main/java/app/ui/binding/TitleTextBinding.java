/*
 * Binds a single TextView root to a String: setText stores it in the superclass field text, sets
 * bit 0x1 and requests a rebind, and executeBindings writes it into the view when bit 0x1 or the
 * invalidate-all bit 0x2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;

public class TitleTextBinding  extends TextItemBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final TextView mText;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    };
    public TitleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root itself is the bound TextView, so mapBindings needs an array of just 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mText  = (TextView) bindings[0];
        // Clears the root's tag so the view no longer carries the marker it was located by.
        this.mText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in the 0x3 mask, so the first pass after construction writes the
                // current text to the view, even when it is null.
                mDirtyFlags = 0x2l;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the text id is accepted; any other returns false.
        if (BindingIds.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
                mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BindingIds.text);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setText call during the pass sets a fresh
            // bit and is bound on the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText = text;
        // 0x3 is the text bit or the invalidate bit; for example, setText("A") sets 0x1, and 0x1 &
        // 0x3 is nonzero, so the view shows "A".
        if ((dirtyFlags & 0x3l) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mText, viewModelText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): text
        flag 1 (0x2l): null
    flag mapping end*/
}
