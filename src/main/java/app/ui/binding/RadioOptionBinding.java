/*
 * Binds three optional values to a one-row layout found through mapBindings. Each setter stores
 * its value, sets its own dirty bit under the lock and requests a rebind. executeBindings
 * snapshots and clears the bits and updates only the views whose inputs changed. setVariable
 * routes the generic variable ids to those setters, so both paths mark the same bits.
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

import app.resources.BR;
import app.resources.DrawableIds;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

/**
 * Radio-style option row: the Enabled flag picks the on/off icon, the root handles clicks and the
 * label shows the Text.
 */
public class RadioOptionBinding extends ClickableTextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No views are mapped by id, so mapBindings fills only the three bound slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView iconView;

    @NonNull
    private final TextView labelView;

    /**
     * Starts at -1 and is replaced by 8, the full-invalidation bit, when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public RadioOptionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RadioOptionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find each bound view, here and for the two views
        // below.
        rootLayout.setTag(null);
        iconView = (ImageView) bindings[1];
        iconView.setTag(null);
        labelView = (TextView) bindings[2];
        labelView.setTag(null);
        setRootTag(root);
        // Ensures the first pass sets icon, click handler and label even if no setter has been
        // called yet.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshots and clears the bits in one locked step; a setter that runs during the pass
        // sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fields are copied to locals once, so a setter running mid-pass changes the field for
        // the next pass rather than this one.
        final Boolean Enabled = this.Enabled;
        final Runnable ClickAction = this.ClickAction;
        final String Text = this.Text;
        Drawable drawable = null;
        // Bits: 0x1 Enabled, 0x2 ClickAction, 0x4 Text, 0x8 full invalidation; each section is its
        // bit plus 0x8.
        if ((dirtyFlags & 0x9L) != 0x0L) {
            // A null Enabled unboxes to false, so the row shows the off icon.
            final boolean b = ViewDataBinding.safeUnbox(Enabled);
            if ((dirtyFlags & 0x9L) != 0x0L) {
                int flag;
                if (b) {
                    flag = 32;
                }
                else {
                    flag = 16;
                }
                // Records the chosen branch (0x20 on, 0x10 off) only in the local copy; the stored
                // flags were already cleared above.
                dirtyFlags |= flag;
            }
            ImageView imageView;
            int iconRes;
            if (b) {
                imageView = this.iconView;
                iconRes = DrawableIds.ic_radio_button_on;
            }
            else {
                imageView = this.iconView;
                iconRes = DrawableIds.ic_radio_button_off;
            }
            // Example: Enabled = TRUE resolves ic_radio_button_on; FALSE resolves
            // ic_radio_button_off.
            drawable = ViewDataBinding.getDrawableFromResource(imageView, iconRes);
        }
        if ((dirtyFlags & 0xAL) != 0x0L) {
            // Reattaches the click handler only when ClickAction changed (0x2) or on full
            // invalidation; a null ClickAction is passed straight to setOnClickRunnable.
            BindingAdapters.setOnClickRunnable(rootLayout, ClickAction);
        }
        if ((dirtyFlags & 0x9L) != 0x0L) {
            // Uses the same mask as the block that resolved the drawable, so the null default is
            // never applied here.
            ImageViewBindingAdapter.setImageDrawable(iconView, drawable);
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            // Example: setText("Yes") sets only 0x4, so the next pass updates the label and leaves
            // the icon and click handler alone.
            TextViewBindingAdapter.setText(labelView, Text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; bit 0x8 alone satisfies all three section masks.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (BR.enabled == n) {
            setEnabled((Boolean) o);
        }
        else if (BR.clickAction == n) {
            setClickAction((Runnable) o);
        }
        else {
            if (BR.text != n) {
                return false;
            }
            setText((String) o);
        }
        // Only Enabled, ClickAction and Text are accepted; any other id returns false so the
        // caller can try elsewhere.
        return true;
    }

    @Override
    public void setEnabled(@Nullable final Boolean Enabled) {
        // The field is assigned outside the lock; only the flag update is synchronized.
        this.Enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setClickAction(@Nullable final Runnable ClickAction) {
        this.ClickAction = ClickAction;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickAction);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable final String s) {
        this.Text = s;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
}
