/*
 * Binds a two-view layout, a container and an EditText, to a text value and a text-change callback
 * held by the superclass. setText and setTextWatcher store the value, set bit 0x2 or 0x1 in
 * mDirtyFlags and request a rebind, while invalidateAll sets 0x4. executeBindings then applies
 * only what changed. The input is enabled exactly when a watcher is present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EditTextBinding extends InputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final EditText input;
    // variables
    private long mDirtyFlags = -1L;

    public EditTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which is why onFieldChange never has work and always
        // returns false.
        super(bindingComponent, root, 0);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        this.input = (EditText) bindings[1];
        this.input.setTag(null);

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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both apply masks (0x5 and 0x6), so a full invalidate re-applies the
            // enabled state, the watcher and the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts the textWatcher and text ids and returns false for any other id.
        if (app.resources.BindingIds.textWatcher == variableId) {
            setTextWatcher((TextViewBindingAdapter.OnTextChanged) variable);
        } else if (app.resources.BindingIds.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextWatcher(TextViewBindingAdapter.OnTextChanged setButtonListeners) {
        this.textWatcher = setButtonListeners;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources.BindingIds.textWatcher);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources.BindingIds.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        TextViewBindingAdapter.OnTextChanged setButtonListeners = null;
        String inputText = null;
        boolean inputEnabled = false;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        setButtonListeners = textWatcher;
        inputText = text;

        // The input is enabled only when the watcher or full-invalidate bit is set and a watcher
        // exists. For example, setTextWatcher(null) gives mask 0x1 and disables the field, while
        // setText alone (0x2) leaves the enabled state untouched.
        if (((dirtyFlags & 0x5L) != 0) && (setButtonListeners != null)) {
            inputEnabled = true;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.input.setEnabled(inputEnabled);
            // Only the on-changed slot is wired. The before-change, after-change and
            // attribute-changed slots are passed null.
            TextViewBindingAdapter.setTextWatcher(input, null, setButtonListeners, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(input, inputText);
        }
    }
}
