/*
 * Binds a VehicleUserItem to a card row made of an icon, a title and a subtitle. Setting the model
 * or invalidating raises dirty bits, and requestRebind schedules executeBindings, which reads the
 * model's values and pushes them into the views. No observables are registered, so the views
 * refresh only when the model is set again or everything is invalidated.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.vehicle.owner.VehicleUserItem;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class ContactItemBinding extends RelativeCardBinding
{
    /**
     * Pending-change bits, guarded by this binding's lock: 0x1 means a new model was set and 0x2
     * means full invalidation. executeBindings clears them.
     */
    private long dirtyFlags;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ContactItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 4 is the number of tagged views mapBindings collects: root layout, icon, title and
        // subtitle, in that array order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ContactItemBinding.sIncludes, ContactItemBinding.sViewsWithIds));
    }

    private ContactItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // The 0 passed up means there are no observable slots, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0, (RelativeLayout)mapBindings[0], (ImageView)mapBindings[1], (TextView)mapBindings[2], (TextView)mapBindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag((Object)null);
        this.iconView.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.setRootTag(root);
        // Must come after the views are assigned, because it schedules the first executeBindings,
        // which writes into them.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a model set while binding runs raises
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final VehicleUserItem viewModel = this.viewModel;
        String mobile = null;
        String fullName = null;
        boolean validName = false;
        Drawable avatar = null;
        ImageInfo imageInfo = null;
        // 0x3 covers both the model bit and the invalidation bit. With a null model every value
        // stays null and the title is hidden.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            Boolean hasValidName = null;
            if (viewModel != null) {
                mobile = viewModel.getPhone();
                fullName = viewModel.getDisplayName();
                hasValidName = viewModel.hasValidName();
                imageInfo = viewModel.getPhoto();
                avatar = viewModel.getAvatar();
            }
            // safeUnbox turns a null Boolean into false, so a model returning null hides the title
            // rather than throwing.
            validName = ViewDataBinding.safeUnbox(hasValidName);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.loadImageInfo(this.iconView, imageInfo, avatar, true, null);
            TextViewBindingAdapter.setText(this.titleText, fullName);
            BindingAdapters.setVisible(this.titleText, validName);
            TextViewBindingAdapter.setText(this.subtitleText, mobile);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object o) {
        boolean inflated = false;
        if (BR.viewModel == variableId) {
            this.setContactModel((VehicleUserItem)o);
            inflated = true;
        }
        return inflated;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    public void setContactModel(final VehicleUserItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
