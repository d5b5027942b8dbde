/*
 * Binds a badge layout made of a title text, an icon and a value text to five values passed in
 * through setters. Each value has its own dirty bit. Each setter stores its argument, sets its
 * bit, notifies the property and requests a rebind. executeBindings then takes a snapshot of the
 * bits, clears them under the lock and writes only the views whose mask overlaps that snapshot.
 * Bit 0x20, set by invalidateAll, is in every mask, so the constructor's invalidateAll call makes
 * the first pass write every view. The setters store into differently named fields; for example,
 * setCount fills intValue, which drives the icon.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cars.viewmodel.DeviceActivationViewModel;
import app.resources.BindingIds;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class DealerBadgeBinding extends ValueBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x20
     * before any pass runs. The bits are: 0x1 icon resource, 0x2 title text, 0x4 title color, 0x8
     * value text, 0x10 value color.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public DealerBadgeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four views: index 0 is the root RelativeLayout, 1 the icon, 2 the
        // value text and 3 the title text. Nothing is included and no view is looked up by id, so
        // both static tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private DealerBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable field slots are declared here, so onFieldChange is never given anything
        // to handle.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view, and setRootTag then links this
        // binding to its root view.
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Sets bit 0x20 alone, which every mask in executeBindings contains, so the first pass
        // writes all five view properties.
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this binding does not own. A value of the wrong type for a known
        // id fails its cast with a ClassCastException.
        boolean variableSet = true;
            if (BindingIds.count == variableId) {
                setCount((java.lang.Integer) variable);
        }
        else if (BindingIds.label == variableId) {
                setLabel((java.lang.String) variable);
        }
        else if (BindingIds.intValue == variableId) {
                setIntValue((java.lang.Integer) variable);
        }
        else if (BindingIds.value == variableId) {
                setValue((java.lang.String) variable);
        }
        else if (BindingIds.integerValue == variableId) {
                setIntegerValue((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setCount( Integer count) {
        this.intValue = count;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made during a pass survives for the next pass.
        synchronized (this) {
                mDirtyFlags |= 0x1L;
        }
        // requestRebind defers the view update to a later executeBindings, so several setters
        // called in a row are applied together in one pass.
        notifyPropertyChanged(BindingIds.count);
        super.requestRebind();
    }
    @Override
    public void setIntValue( Integer intValue) {
        this.integerValue = intValue;
        synchronized (this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.intValue);
        super.requestRebind();
    }
    @Override
    public void setIntegerValue( Integer integerValue) {
        this.count = integerValue;
        synchronized (this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.integerValue);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means each bit set by a setter is
        // handled by exactly one pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer intValue = this.intValue;
        java.lang.String value = this.value;
        java.lang.Integer integerValue = this.integerValue;
        java.lang.String label = this.label;
        java.lang.Integer count = this.count;
        // safeUnbox turns a null Integer into 0, so a cleared value reaches the adapters as 0
        // instead of throwing a NullPointerException.
        int intValueUnboxed = 0;
        int integerValueUnboxed = 0;
        int countUnboxed = 0;

        // Each mask is one setter's bit plus 0x20. For example, after only setCount the flags are
        // 0x1: 0x1 & 0x21 is nonzero, so the icon updates, while 0x1 & 0x22 is zero, so the title
        // text is left as it was.
        if ((dirtyFlags & 0x21L) != 0) {
            // read intValue
            intValueUnboxed = ViewDataBinding.safeUnbox(intValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // read integerValue
            integerValueUnboxed = ViewDataBinding.safeUnbox(integerValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // read count
            countUnboxed = ViewDataBinding.safeUnbox(count);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, value);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The value is set directly first and then resolved as a color resource by the adapter.
            this.titleText.setTextColor(integerValueUnboxed);
            BindingAdapters.setTextColorRes(this.titleText, integerValueUnboxed);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Uses intValue, which is filled by setCount, to choose the icon.
            DeviceActivationViewModel.setIconResource(this.iconView, intValueUnboxed);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, label);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Uses count, which is filled by setIntegerValue, as a color resource for valueText
            // only; valueText never gets the direct setTextColor call that titleText gets.
            BindingAdapters.setTextColorRes(this.valueText, countUnboxed);
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including 0x20 from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing into them, because 0x20 alone already
                // selects every view update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered with this binding, so a field change never asks for a
        // rebind.
        return false;
    }
    @Override
    public void setValue( String value) {
        this.label = value;
        synchronized (this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.value);
        super.requestRebind();
    }
    @Override
    public void setLabel( String label) {
        // setLabel fills value under bit 0x2, and that field is bound to titleText.
        this.value = label;
        synchronized (this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.label);
        super.requestRebind();
    }
}
