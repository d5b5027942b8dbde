/*
 * Binds a fixed layout of a title, a subtitle, a center view and a done button. It has no
 * variables and no observed fields, so a rebind does nothing but clear its dirty flag. The four
 * id-bearing views fill array slots 1 to 4 and are handed to the superclass, and slot 0 is the
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class PhoneChangedBinding extends ButtonTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(ViewIds.tvPhoneChangedTitle, 1);
        PhoneChangedBinding.sViewsWithIds.put(ViewIds.tvPhoneChangedSubtitle, 2);
        PhoneChangedBinding.sViewsWithIds.put(ViewIds.center, 3);
        PhoneChangedBinding.sViewsWithIds.put(ViewIds.bDone, 4);
    }

    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public PhoneChangedBinding(final DataBindingComponent component, final View view) {
        // With null includes, mapBindings only collects the root and the four views listed in
        // sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, PhoneChangedBinding.sIncludes, PhoneChangedBinding.sViewsWithIds));
    }

    /**
     * Reports every variable id as handled, although none is stored.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private PhoneChangedBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, 0, (Button)bindings[4], (View)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
