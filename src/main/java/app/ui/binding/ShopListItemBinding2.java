/*
 * Binds one shop list row from a ShopListItem: its text becomes the title, it supplies an icon
 * resource, and its count is shown as text inside a container that is hidden when the count is
 * zero. setItem stores the item, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings clears the flags under the lock and writes all four views when either bit
 * was set. The private constructor takes the five views found by mapBindings, keeps the root, the
 * icon and the title itself, and triggers the first bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.cars.viewmodel.DeviceActivationViewModel;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.shop.models.ShopListItem;

public class ShopListItemBinding2 extends ShopListItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final ImageView icon;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final TextView title;

    public ShopListItemBinding2(final DataBindingComponent bindingComponent, final View view) {
        // There are five views, all found through their binding tags because viewIds is null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, ShopListItemBinding2.includes, ShopListItemBinding2.viewIds));
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b;
        if (BindingIds.viewModelId == n) {
            this.setItem((ShopListItem)o);
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    protected void executeBindings() {
        final long e;
        synchronized (this) {
            e = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ShopListItem item = this.item;
        // Only bits 0x1 and 0x2 are ever set, so n is non-zero whenever anything is pending.
        final long n = e & 0x3L;
        String title = null;
        boolean b = false;
        int n2 = 0;
        String string = null;
        if (n != 0L) {
            // The count defaults to 0 when no item is set, which puts the text "0" in nameText and
            // hides the container.
            int count = 0;
            if (item != null) {
                title = item.getText();
                n2 = item.getImageResId();
                count = item.getCount();
            }
            final String value = String.valueOf(count);
            // For example, a count of 3 sets nameText to "3" and shows the container, while a
            // count of 0 hides it.
            b = count != 0;
            string = value;
        }
        if (n != 0L) {
            BindingAdapters.setVisible(this.container, b);
            TextViewBindingAdapter.setText(this.nameText, string);
            // With no item set, the resource id passed here is 0.
            DeviceActivationViewModel.setIconResource(this.icon, n2);
            TextViewBindingAdapter.setText(this.title, title);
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
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    private ShopListItemBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Only container (slot 3) and nameText (slot 4) go to the parent; this class keeps slot 0
        // (root), slot 1 (icon) and slot 2 (title).
        super(bindingComponent, view, 0, (RelativeLayout)array[3], (TextView)array[4]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView)array[1];
        this.icon.setTag(null);
        this.title = (TextView)array[2];
        this.title.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void setItem(final ShopListItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    static {
        includes = null;
        // No view needs an id lookup; every bound view is found by its binding tag.
        viewIds = null;
    }
}
