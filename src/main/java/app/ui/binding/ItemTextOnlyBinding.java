/*
 * Data binding for a list row that shows a single string. The constructor maps the root and the
 * text view and invalidates all. setText, or setVariable with BindingIds.text, stores the string
 * in value, sets dirty bit 0x1 and requests a rebind. executeBindings later reads and clears the
 * bits under the lock and copies value into the text view when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;

/**
 * Binding of item_text_only (the generated class was missing; written from its callers, which
 * inflate the layout and set the text variable): the root holds one TextView ("binding_1") that
 * shows the text.
 */
public class ItemTextOnlyBinding extends TextValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ViewGroup rootLayout;
    @NonNull
    private final TextView textView;
    // dirty flag: 0x1 text, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTextOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the root at index 0 and the text view at index 1, matching the
        // casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTextOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ViewGroup) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass binds whatever value holds, even if setText is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.text == variableId) {
            // The cast throws ClassCastException for a non-String variable; null passes through
            // and clears the text.
            setText((String) variable);
            return true;
        }
        return false;
    }

    public void setText(@Nullable String text) {
        this.value = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // value is read after the flags are cleared under the lock. A setText that races with this
        // pass either lands in this read or sets a fresh dirty bit for the next pass.
        String text = value;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
