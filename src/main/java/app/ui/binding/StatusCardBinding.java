/*
 * Holds four plain variables: text, highlighted flag, icon and click action. They use dirty bits
 * 0x1, 0x2, 0x4 and 0x8, and bit 0x10 forces a full pass. Nothing is observed (zero slots), so
 * onFieldChange always returns false and changes only arrive through the setters or setVariable.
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

/**
 * Binding for a card that shows an Icon, a title and a badge, and runs a click action. Each setter
 * marks one dirty bit, and executeBindings pushes only the views whose bits are set.
 */
public class StatusCardBinding extends IconTextBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set so the first pass fills all four views.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final ImageView badgeView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageView iconView;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public StatusCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five views at indices 0 to 4, with no included layouts and no id lookup table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, StatusCardBinding.viewsWithIds));
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet;
        if (BindingIds.text == variableId) {
            setText((String) variable);
            variableSet = true;
        } else if (BindingIds.highlighted == variableId) {
            // The value must be a non-null Boolean, because the cast unboxes it.
            setHighlighted((boolean) variable);
            variableSet = true;
        } else if (BindingIds.icon == variableId) {
            setIcon((Drawable) variable);
            variableSet = true;
        } else {
            variableSet = false;
            // The click action id is tested after variableSet is cleared, which gives the same
            // result as one more else-if branch.
            if (BindingIds.clickAction == variableId) {
                setClickAction((Runnable) variable);
                variableSet = true;
            }
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String textValue = this.Text;
        final boolean highlightedValue = this.Enabled;
        final Drawable iconValue = this.Icon;
        final Runnable clickActionValue = this.ClickAction;
        // Bit 0x10 is the full-rebind bit set by invalidateAll. Every mask includes it, so one
        // invalidation refreshes all four views. For example, Text is 0x01 | 0x10 = 0x11.
        final long textDirty = dirtyFlags & 0x11L;
        final long highlightedDirty = dirtyFlags & 0x12L;
        final long iconDirty = dirtyFlags & 0x14L;
        // Mask 0x18 is the click bit 0x8 plus the full bit; for example, after only setIcon the
        // flags are 0x04, so only iconDirty is non-zero and the other three views are left as they
        // are.
        if ((dirtyFlags & 0x18L) != 0x0L) {
            BindingAdapters.setOnClickRunnable(this.contentLayout, clickActionValue);
        }
        if (iconDirty != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconValue);
        }
        if (textDirty != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, textValue);
        }
        if (highlightedDirty != 0x0L) {
            // The badge's visibility follows the highlighted flag.
            BindingAdapters.setVisible(this.badgeView, highlightedValue);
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
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    private StatusCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Zero observable slots, because none of the four variables is an observable object.
        super(bindingComponent, root, 0);
        this.rootContainer = (LinearLayout) bindings[0];
        (this.rootContainer).setTag((Object) null);
        this.contentLayout = (LinearLayout) bindings[1];
        (this.contentLayout).setTag((Object) null);
        this.iconView = (ImageView) bindings[2];
        (this.iconView).setTag((Object) null);
        this.titleView = (TextView) bindings[3];
        (this.titleView).setTag((Object) null);
        this.badgeView = (ImageView) bindings[4];
        (this.badgeView).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setText(@Nullable final String Text) {
        // No updateRegistration call, because the text is a plain value and is not observed.
        this.Text = Text;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.text);
        super.requestRebind();
    }

    public void setHighlighted(final boolean highlighted) {
        // Stored in the base field named Enabled; executeBindings reads it from there to show or
        // hide the badge.
        this.Enabled = highlighted;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingIds.highlighted);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable final Drawable Icon) {
        // The icon is pushed to the icon view on the next pass through bit 0x4.
        this.Icon = Icon;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BindingIds.icon);
        super.requestRebind();
    }

    @Override
    public void setClickAction(@Nullable final Runnable ClickAction) {
        // The runnable is attached to the content layout, not the root container, on the next
        // pass.
        this.ClickAction = ClickAction;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BindingIds.clickAction);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int variableId) {
        return false;
    }
}
