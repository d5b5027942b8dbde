/*
 * Binds a checked flag, a click Runnable and a label onto a row with a text view and an image that
 * shows a radio-on or radio-off drawable. The setters store into parent fields enabled, onAction
 * and label and set bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x8. executeBindings picks the
 * drawable from the checked flag and updates only the views whose bits are set.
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

import app.resources.BindingIds;
import app.resources.DrawableIds;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class ToggleItemBinding extends ActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    private long mDirtyFlags = -1L;

    public ToggleItemBinding(@NonNull DataBindingComponent DataBindingComponent, @NonNull View root) {
        // Three slots: the root layout, the label text and the radio image.
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToggleItemBinding(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        super(DataBindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BindingIds.checked == variableId) {
            // The checked id expects a Boolean. The onClick id goes to setClickAction, and the
            // label id goes to setLabel.
            setChecked((Boolean) variable);
        }
        else if (BindingIds.onClick == variableId) {
            setClickAction((Runnable) variable);
        }
        else if (BindingIds.label == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChecked(@Nullable Boolean Checked) {
        // The checked value is kept in the parent's enabled field, which executeBindings reads as
        // the checked state.
        this.enabled = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.checked);
        super.requestRebind();
    }
    public void setClickAction(@Nullable Runnable OnClick) {
        this.onAction = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.onClick);
        super.requestRebind();
    }
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.label);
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
            mDirtyFlags = 0;
        }
        // field element type: Boolean
        java.lang.Boolean checked = enabled;
        // field element type: Runnable
        java.lang.Runnable onClick = onAction;
        Drawable mboundView2Drawable = null;
        java.lang.String label = this.label;

        // 0x9 is the checked bit or full refresh. Only then is the drawable resolved.
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox maps null to false, so an unset flag shows the off drawable.
            final boolean checkedBoolean = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x9L) != 0) {
                // Records the branch taken as bit 0x20 (checked) or 0x10 (unchecked), on the local
                // copy only.
                if(checkedBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Example: checked true selects ic_radio_button_on, and false or null selects
            // ic_radio_button_off. The drawable is loaded through the image view.
            mboundView2Drawable = checkedBoolean ? ViewDataBinding.getDrawableFromResource(mboundView2, DrawableIds.ic_radio_button_on) : ViewDataBinding.getDrawableFromResource(mboundView2, DrawableIds.ic_radio_button_off);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is the click bit or full refresh. The Runnable is attached to the root.
            BindingAdapters.setOnClickRunnable(this.mboundView0, onClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is the label bit or full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, label);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Uses the same mask as the block that resolved the drawable, so the image is set only
            // on passes that computed it.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Drawable);
        }
    }
}
