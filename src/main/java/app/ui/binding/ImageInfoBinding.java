/*
 * Binds a LinearLayout row showing a circular image from an ImageInfo and a text label.
 * setImageInfo and setName store their values in the superclass fields mImageInfo and mTitle and
 * set bits 0x1 and 0x2. executeBindings applies each value only when its own bit or the
 * invalidate-all bit 0x4 is set. No observable is registered, so a change made inside an ImageInfo
 * after it was set is not bound until a setter is called again.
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
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class ImageInfoBinding  extends ImageInfoItemBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView image;
    @NonNull
    private final TextView name;
    static {
        sIncludes = null;
        // No includes and no id-mapped views: the image and text view are reached through binding
        // slots 1 and 2, and the root through slot 0.
        sViewsWithIds = null;
    };
    public ImageInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to both masks 0x5 and 0x6, so an invalidation reloads the image and
                // rewrites the text.
                mDirtyFlags = 0x4l;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted; any other id returns false.
        if (BindingIds.imageInfo == variableId) {
            setImageInfo((ImageInfo) variable);
        }
        else if (BindingIds.name == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setImageInfo(@Nullable ImageInfo ImageInfo) {
        // Only stored, not observed; updating the view needs a new call to this setter or to
        // invalidateAll.
        this.mImageInfo = ImageInfo;
        synchronized(this) {
                mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BindingIds.imageInfo);
        super.requestRebind();
    }
    public void setName(@Nullable java.lang.String Name) {
        // Stored in the superclass field mTitle and bound to the name TextView.
        this.mTitle = Name;
        synchronized(this) {
                mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BindingIds.name);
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
        // The fields are read after the lock is released; a setter called during this pass sets a
        // new bit and requests another pass.
        ImageInfo viewModelImageInfo = mImageInfo;
        java.lang.String viewModelName = mTitle;
        // 0x5 means mImageInfo changed or the binding was invalidated; a name change alone skips
        // reloading the image.
        if ((dirtyFlags & 0x5l) != 0) {
            // api target 1

            BindingAdapters.loadCircularImage(this.image, viewModelImageInfo, null);
        }
        // 0x6 is the name bit or the invalidate bit; after only setImageInfo the flags are 0x1,
        // and 0x1 & 0x6 is 0, so the text is left as it was.
        if ((dirtyFlags & 0x6l) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.name, viewModelName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): mImageInfo
        flag 1 (0x2l): name
        flag 2 (0x4l): null
    flag mapping end*/
}
