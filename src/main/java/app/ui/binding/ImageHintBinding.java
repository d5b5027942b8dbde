/*
 * Drives a clickable row made of a root LinearLayout, an icon and one TextView that receives both
 * a hint and a text. Four setters each store a value and set their own bit in dirtyFlags (1 icon,
 * 2 click action, 4 and 8 for the two strings). Each then notifies and requests a rebind, while
 * invalidateAll sets bit 16. executeBindings updates only the views whose bit, or bit 16, is
 * pending, so one setter call touches one property.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class ImageHintBinding extends DrawableRunnableBinding {
    private final ImageView iconView;
    private final LinearLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private final TextView hintView;
    private static final SparseIntArray SPARSE_INT_ARRAY = null;
    private long dirtyFlags = -1L;

    public ImageHintBinding(DataBindingComponent component, View v) {
        // mapBindings returns the 3 bound views in index order: root layout, icon, text view.
        this(component, v, mapBindings(component, v, 3, INCLUDES, SPARSE_INT_ARRAY));
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Dispatches on the variable id; an id outside the four handled ones returns false so the
        // caller knows it is not bound here.
        if (BindingIds.iconId == i) {
            setIcon((Drawable) obj);

        } else if (BindingIds.onClickId == i) {
            setOnClick((Runnable) obj);

        } else if (BindingIds.titleId == i) {
            setTitle((String) obj);

        } else if (BindingIds.subtitleId != i) {

            return false;
        } else {
            setSubtitle((String) obj);

        }
        return true;
    }

    @Override
    public void setSubtitle(String str) {
        this.title = str;
        synchronized (this) {
            // Bit 8 selects the text update in executeBindings (mask 24 = 8 | 16).
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingIds.subtitleId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Flags are copied and cleared in one locked step, so changes made during this pass
            // are kept for the next one.
            this.dirtyFlags = 0;
        }
        Drawable drawable = this.icon;
        Runnable runnable = this.onClick;
        String hint = this.subtitle;
        String text = this.title;

        // Each mask is the property's bit plus 16; for example 18 = 2 | 16. A full invalidate
        // therefore refreshes all four properties, while setOnClick alone (flags 2) rebinds only
        // the click action.
        if ((18 & j) != 0) {
            // The runnable is attached to the whole row layout, not to a child view.
            BindingAdapters.setOnClickRunnable(this.rootLayout, runnable);
        }
        if ((17 & j) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawable);
        }
        // The string stored by setTitle (bit 4) is applied as the hint, and the one stored by
        // setSubtitle (bit 8) as the text of the same view.
        if ((20 & j) != 0) {
            this.hintView.setHint(hint);
        }
        if ((j & 24) != 0) {
            TextViewBindingAdapter.setText(this.hintView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the bit shared by every mask, so the next pass rebinds all four properties.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    private ImageHintBinding(DataBindingComponent component, View root, Object[] objArr) {
        super(component, root, 0);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) objArr[1];
        this.iconView.setTag(null);
        this.hintView = (TextView) objArr[2];
        this.hintView.setTag(null);
        setRootTag(root);
        // Sets bit 16 so the first executeBindings pushes every property to the views.
        invalidateAll();
    }

    @Override
    public void setIcon(Drawable drawable) {
        this.icon = drawable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.iconId);
        super.requestRebind();
    }

    @Override
    public void setOnClick(Runnable runnable) {
        this.onClick = runnable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.onClickId);
        super.requestRebind();
    }

    @Override
    public void setTitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingIds.titleId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i3) {
        // No observable fields are registered, so there is nothing to route.
        return false;
    }
}
