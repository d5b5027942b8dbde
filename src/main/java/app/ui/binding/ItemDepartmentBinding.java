/*
 * Data binding for a list row that shows one department's name. mapBindings collects the root and
 * its single text view, and the constructor clears their tags and invalidates everything.
 * setDepartment or setVariable store the department, set a dirty bit and ask for a rebind. The
 * data binding runtime later calls executeBindings, which takes and clears the dirty bits and
 * writes the name into the text view. The dirty bits are the only state the setters and
 * executeBindings share, and both touch them only inside synchronized (this).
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

import com.ralvadex.dm.lib.features.dealers.models.Department;

/**
 * Binding of item_department (the generated class was missing; written from its caller, the
 * department picker, which sets the view model variable to a Department): the root holds one
 * TextView ("binding_1") that shows the department's name.
 */
public class ItemDepartmentBinding extends DepartmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ViewGroup rootLayout;
    @NonNull
    private final TextView nameView;
    // dirty flag: 0x1 department, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDepartmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of mapped views: index 0 is the root and index 1 is the name view.
        // There are no included layouts and no id-only views, hence the two null tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDepartmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ViewGroup) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces the all-ones start value. 0x2 alone still
            // passes the 0x3 mask in executeBindings, so the first pass always writes the text.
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
        if (BindingIds.viewModelId == variableId) {
            setDepartment((Department) variable);
            return true;
        }
        return false;
    }

    public void setDepartment(@Nullable Department department) {
        this.department = department;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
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
        Department department = this.department;
        // A null department passes null to setText, which leaves the TextView empty instead of
        // showing the previous name.
        String name = department != null ? department.name : null;
        // The mask 0x3 covers both the department bit and the invalidate-all bit. For example,
        // after setDepartment alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the text is
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }
}
