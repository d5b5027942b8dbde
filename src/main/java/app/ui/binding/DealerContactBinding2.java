/*
 * Shows the dealer name of a DealerContact in a single TextView, which is also the root of the
 * layout. setDealerContact sets bit 1 and invalidateAll sets bit 2 in dirtyFlags, and each then
 * requests a rebind. executeBindings writes the name only when one of those bits (mask 3) is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;

import com.ralvadex.dm.lib.commons.model.DealerContact;

public class DealerContactBinding2 extends DealerContactBinding {

    private final TextView dealerNameView;
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray SPARSE_INT_ARRAY = null;
    private long dirtyFlags = -1L;

    public DealerContactBinding2(DataBindingComponent component, View v) {
        // The layout has exactly one bound view, at index 0, and that view is the root.
        this(component, v, mapBindings(component, v, 1, INCLUDES, SPARSE_INT_ARRAY));
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Any variable id other than viewModel returns false, telling the caller it is not handled
        // here.
        if (BindingIds.viewModelId == i) {
            setDealerContact((DealerContact) obj);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Clearing under the lock means bits set by a setter after this point trigger another
            // pass instead of being dropped.
            this.dirtyFlags = 0;
        }
        DealerContact dealerContact = this.dealerContact;
        String dealerName = null;
        if ((j & 3) != 0) {
            if (dealerContact != null) {
                // A null contact leaves dealerName null, so the view is given null text.
                dealerName = dealerContact.dealerName;
            }
            if ((j & 3) != 0) {
                TextViewBindingAdapter.setText(this.dealerNameView, dealerName);
            }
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    private DealerContactBinding2(DataBindingComponent component, View root, Object[] objArr) {
        super(component, root, 0);
        // The root view itself is the name view, so its tag is cleared like any other bound view.
        this.dealerNameView = (TextView) objArr[0];
        this.dealerNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setDealerContact(DealerContact dealerContact) {
        this.dealerContact = dealerContact;
        synchronized (this) {
            // OR-ing preserves a pending full-refresh bit 2 set by invalidateAll.
            this.dirtyFlags |= 1;

        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i3) {
        // No observable fields are registered, so no field change needs handling.
        return false;
    }
}
