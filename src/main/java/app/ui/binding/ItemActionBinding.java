/*
 * Concrete data binding for an action row that pushes a title, subtitle, icon, enabled flag and
 * click action into views. Each setter stores its value, sets one bit in dirtyFlags and requests a
 * rebind. executeBindings later takes the bits under the lock and updates only the views whose
 * bits are set. Bit 32 stands for a full refresh and is part of every mask, so invalidateAll
 * redraws everything. No observables are registered, so changes arrive only through the setters or
 * setVariable.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.resources.BindingIds;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class ItemActionBinding extends ImageTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final RelativeLayout overlay;
    private final TextView titleView;
    private final ImageView iconView;
    /**
     * Starts with every bit set so the first executeBindings applies all values even before any
     * setter runs.
     */
    private long dirtyFlags = -1L;

    public ItemActionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects six tagged views from the root into the array read by the private
        // constructor; this layout has no includes and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        if(BindingIds.title == variableId) {
            this.setTitle((String) object);
        } else if(BindingIds.enabled == variableId) {
            this.setEnabled(((Boolean) object).booleanValue());
        } else if(BindingIds.icon == variableId) {
            this.setIcon((Drawable) object);
        } else if(BindingIds.action == variableId) {
            this.setAction((Runnable) object);
        } else if(BindingIds.subtitle == variableId) {
            this.setSubtitle((String) object);
        } else {
            return false;
        }
        return true;
    }

    public void setTitle(String title) {
        this.titleText = title;
        synchronized (this) {
            // Bit 1 marks the title; the bits for enabled, icon, action and subtitle are 2, 4, 8
            // and 16.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }

    public void setEnabled(boolean enabled) {
        this.selected = enabled;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingIds.enabled);
        super.requestRebind();
    }

    public void setIcon(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BindingIds.icon);
        super.requestRebind();
    }

    public void setAction(Runnable act) {
        this.clickAction = act;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BindingIds.action);
        super.requestRebind();
    }

    public void setSubtitle(String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BindingIds.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Take the pending dirty bits and clear them.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String special = this.titleText;
        boolean bool = this.selected;
        Drawable drawable = this.iconDrawable;
        Runnable action = this.clickAction;
        String sub = this.subtitleText;
        // Each mask pairs one setter bit with 32. For example, setIcon leaves dirty at 4, so only
        // the 36 test is true and only the image background changes; after invalidateAll dirty is
        // 32 and every test passes.
        boolean titleDirty = (dirty & 33L) != 0L;
        boolean selectedDirty = (dirty & 34L) != 0L;
        boolean actionDirty = (dirty & 40L) != 0L;
        boolean subtitleDirty = (dirty & 48L) != 0L;
        if ((dirty & 36L) != 0L) {
            ViewBindingAdapter.setBackground(this.imageView, drawable);
        }
        if (actionDirty) {
            BindingAdapters.setOnClickRunnable(this.overlay, action);
        }
        if (subtitleDirty) {
            // The subtitle string is written into the view held in titleView (bindings[4]), and
            // the title string goes into the inherited textView.
            TextViewBindingAdapter.setText(this.titleView, sub);
        }
        if (selectedDirty) {
            // The enabled value decides whether iconView is visible.
            BindingAdapters.setVisible(this.iconView, bool);
        }
        if (titleDirty) {
            TextViewBindingAdapter.setText(this.textView, special);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than adding to them; 32 alone already matches every
            // mask.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered on this binding, so there is nothing to react to.
        return false;
    }

    private ItemActionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[2] and bindings[3] go to the superclass as its image and text views; the
        // remaining four are kept here.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[3]);
        // Clearing the tags removes the markers mapBindings used to find each view.
        imageView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.overlay = (RelativeLayout) bindings[1];
        this.overlay.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[5];
        this.iconView.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
