/*
 * Binds one EmployeeSearchItem to an employee card with a thumbnail, name, position and a
 * five-star rating. setEmployee stores the item in mEmployeeSearchItem, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2 for a full refresh. executeBindings snapshots and
 * clears the flags under the lock, reads the item's fields and pushes them to the views. A null
 * item gives empty texts, a null image and a zero rating.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.FiveStarRatingView;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

public class EmployeeItemBinding extends EmployeeSearchBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private long mDirtyFlags = -1;
    private final CardView cardView;
    private final ImageView thumbImage;
    private final TextView nameText;
    private final TextView positionText;
    private final FiveStarRatingView ratingView;

    public EmployeeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 card, 1 thumbnail, 2 name, 3 position, 4 rating view, matching the casts
        // in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private EmployeeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        cardView = (CardView) bindings[0];
        cardView.setTag(null);

        thumbImage = (ImageView) bindings[1];
        thumbImage.setTag(null);

        nameText = (TextView) bindings[2];
        nameText.setTag(null);

        positionText = (TextView) bindings[3];
        positionText.setTag(null);

        ratingView = (FiveStarRatingView) bindings[4];
        ratingView.setTag(null);

        setRootTag(root);
        // The first pass runs before any item is set, so the card starts empty with a zero rating.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            // viewModelId is the only variable accepted. Any other id returns false so the caller
            // can tell it was ignored.
            setEmployee((EmployeeSearchItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the base gets 0), so changes inside an item reach the views
        // only through another setEmployee call.
        return false;
    }

    public void setEmployee(EmployeeSearchItem searchItem) {
        mEmployeeSearchItem = searchItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        // The views are not touched here. They update when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = null;
        String postion = null;
        ImageInfo thumb = null;
        int rating = 0;

        // Either bit 0x1 (item replaced) or 0x2 (full refresh) re-reads the whole item. No finer
        // per-field tracking exists.
        if ((dirtyFlags & 3) != 0) {

            EmployeeSearchItem searchItem = mEmployeeSearchItem;

            if (searchItem != null) {
                thumb = searchItem.getThumbnail();
                name = searchItem.getName();
                // A null rating unboxes to 0, so getRating() returning null shows zero stars.
                rating = safeUnbox(searchItem.getRating());
                postion = searchItem.getPosition();
            }
        }
        // All four views are written together, so a null item resets each of them, not just some.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.loadImageInfo(thumbImage, thumb, null, true, null);
            TextViewBindingAdapter.setText(nameText, name);
            TextViewBindingAdapter.setText(positionText, postion);
            ratingView.setRating(rating);
        }
    }
}
