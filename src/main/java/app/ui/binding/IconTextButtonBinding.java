/*
 * Binds a layout with an icon, a text and an OK button that are looked up by id and handed to the
 * base class. It observes no objects and applies no values, so each bind pass only clears its
 * pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class IconTextButtonBinding extends ButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.ivIcon, 1);
        sViewsWithIds.put(ViewIds.tvText, 2);
        sViewsWithIds.put(ViewIds.bOk, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final ConstraintLayout root;

    public IconTextButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the icon, text and button at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IconTextButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so no observable is registered and onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough to make hasPendingBindings report true and request one pass.
            mDirtyFlags = 0x1L;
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

    /**
     * Returns true for every id without storing the variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole bind; hasPendingBindings then reports false until
        // invalidateAll sets 0x1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
