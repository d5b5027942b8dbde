/*
 * Binds an action row: setters store a title, an enabled flag, an icon drawable and a Runnable,
 * and each one marks its own dirty bit and requests a rebind. executeBindings later pushes only
 * the changed values into the label, the badge, the icon and the click container. Setters and
 * executeBindings share the dirty word under the object's lock. The constructor maps the five
 * views and then calls invalidateAll to force the first full bind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class ActionItemBinding extends ItemActionBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout actionContainer;
    @NonNull
    private final ImageView badgeView;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView labelView;

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark title, enabled, icon and action as changed, and 0x10 means
     * rebind everything; the initial -1 sets every bit until the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    public ActionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the five tagged views into an array whose indices the private
        // constructor relies on: 0 root, 1 container, 2 icon, 3 label, 4 badge.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, so nothing is ever registered and
        // onFieldChange just returns false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionContainer = (LinearLayout) bindings[1];
        this.actionContainer.setTag(null);
        this.badgeView = (ImageView) bindings[4];
        this.badgeView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[3];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 alone is enough because every mask in
                // executeBindings includes it, so all four views get rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the lone full-rebind bit left by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids change nothing and return false, which tells the caller that this layout has
        // no such variable.
        boolean variableSet = true;
        if (BindingIds.titleId == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BindingIds.enabledId == variableId) {
            setEnabled((boolean) variable);
        }
        else if (BindingIds.iconId == variableId) {
            setIcon((Drawable) variable);
        }
        else if (BindingIds.actionId == variableId) {
            setAction((java.lang.Runnable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // The bit is ORed in, so changes already pending for other variables survive until the
            // next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.titleId);
        super.requestRebind();
    }
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.enabledId);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.iconId);
        super.requestRebind();
    }
    @Override
    public void setAction(@Nullable java.lang.Runnable Action) {
        this.action = Action;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.actionId);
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
            // Flags are copied and cleared in one locked step; a setter that runs while the views
            // are being written sets a fresh bit and schedules another pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        boolean enabled = this.enabled;
        Drawable icon = this.icon;
        java.lang.Runnable action = this.action;
        // Mask 0x18 is the action bit plus the full-rebind bit; after setAction alone (flags 0x8)
        // only this block runs, and the icon, label and badge are left as they are.
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdapters.setOnClickRunnable(this.actionContainer, action);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, title);
        }
        // The badge's visibility follows the enabled flag and is reapplied when bit 0x2 or 0x10 is
        // set.
        if ((dirtyFlags & 0x12L) != 0) {

            BindingAdapters.setVisible(this.badgeView, enabled);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): enabled
        flag 2 (0x4L): icon
        flag 3 (0x8L): action
        flag 4 (0x10L): null
    flag mapping end*/
}
