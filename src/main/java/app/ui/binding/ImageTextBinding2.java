/*
 * Binds an ImageTextItem to a row with an icon and a label. setItem, reached through setVariable
 * with viewModelId, stores the item, sets the single item bit and requests a rebind;
 * executeBindings then reads the text and the image resource id and applies both. Nothing is
 * observed, so the row changes only when a new item is set or everything is invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;

import com.ralvadex.dm.lib.commons.model.ImageTextItem;
import app.cars.viewmodel.DeviceActivationViewModel;

public class ImageTextBinding2 extends ImageTextItemBinding2  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView labelView;

    private long mDirtyFlags = -1L;
    public ImageTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout at 0, icon at 1 and label at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full rebind and bit 0x1 means the item changed; the shared mask
                // 0x3 makes the two equivalent.
                mDirtyFlags = 2L;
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
        if (BindingIds.viewModelId == variableId) {
            setItem((ImageTextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ImageTextItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setItem that races with this pass sets a
            // new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        ImageTextItem item = this.item;
        java.lang.String bindValue = null;
        // A null item leaves the text null and the resource id 0, and both are still applied
        // below.
        int itemImageResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.text
                    bindValue = item.getText();
                    // read item.imageResId
                    itemImageResId = item.getImageResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is set through a static helper on DeviceActivationViewModel that receives
            // the raw resource id, including 0.
            DeviceActivationViewModel.setIconResource(this.iconView, itemImageResId);
            TextViewBindingAdapter.setText(this.labelView, bindValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
