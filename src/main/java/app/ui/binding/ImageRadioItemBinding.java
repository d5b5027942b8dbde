package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

/**
 * Binds one selectable row made of a circular imageInfo, a imageUrl and a radio button, each driven by a
 * plain variable.
 */
public class ImageRadioItemBinding extends ImageRadioBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final ImageView imageView;
    private final TextView labelView;

    public ImageRadioItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageRadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioButton) bindings[3]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        labelView = (TextView) bindings[2];
        labelView.setTag(null);
        radioButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int bindingId, Object value) {
        // Returns false for unknown ids so the caller knows the variable does not belong to this
        // layout.
        if (BindingIds.checked == bindingId) {
            // Unboxes the value, so a null passed for selected throws NullPointerException.
            setChecked((boolean) value);
        }
        else if (BindingIds.image == bindingId) {
            setImage((ImageInfo) value);
        }
        else if (BindingIds.label == bindingId) {
            setLabel((String) value);
        }
        else {
            return false;
        }
        return true;
    }

    public void setChecked(boolean value) {
        this.selected = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.checked);
        super.requestRebind();
    }

    public void setImage(ImageInfo value) {
        this.imageInfo = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.image);
        super.requestRebind();
    }

    public void setLabel(String value) {
        this.imageUrl = value;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.label);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 appears in all three masks below, so a full refresh rebinds imageInfo, imageUrl and
            // check state.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean selected = this.selected;
        ImageInfo imageInfo = this.imageInfo;
        java.lang.String imageUrl = this.imageUrl;

        // 0x9 is the check bit plus the full refresh, 0xa the imageInfo bit plus refresh, and 0xc the
        // imageUrl bit plus refresh.
        long dirtyFlagsChecked = dirtyFlags & 0x9L;
        if ((dirtyFlags & 0xaL) != 0) {

            // The imageInfo is only reloaded when it or a full refresh is dirty, which avoids repeated
            // loads when just the check state flips.
            BindingAdapters.loadCircularImage(this.imageView, imageInfo, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.labelView, imageUrl);
        }
        if (dirtyFlagsChecked != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioButton, selected);
        }
    }
}
