/*
 * Binds one employee search row, a LinearLayout with a profile image, a name and a five-star
 * rating view, to an EmployeeSearchItem. setItem stores the item and sets bit 0x1, and
 * invalidateAll sets bit 0x2; both request a rebind. executeBindings takes and clears those bits
 * under the lock and, when either is set, copies the thumbnail URL, name and rating into the
 * views. Nothing is observed, so the row changes only when setItem or invalidateAll is called
 * again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.employees.data.models.EmployeeSearchItem;

import app.resources.BindingIds;
import app.resources.DrawableIds;

public class EmployeeSearchItemBinding extends EmployeeSearchBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null means no view is looked up by id alone, so the mapped array holds only the bound views.
     */
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final com.ralvadex.dm.lib.commons.ui.FiveStarRatingView ratingView;
    // state
    private long dirtyFlags = -1;
    // constructor
    public EmployeeSearchItemBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        // mapBindings gathers 4 views. Slot 0 is the root LinearLayout and slot 3 the rating view.
        // Slots 1 and 2 go to the superclass as an ImageView and a TextView.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, includes, viewIds));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Always false, because no object is registered for observation and so no field change can
        // mark this row dirty.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The item is passed under viewModelId. Any other variable id is rejected with false.
        if (BindingIds.viewModelId == variableId) {
            setItem((EmployeeSearchItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes the pending bits and clears them under the lock. The starting value -1 has
            // every bit set, so the first pass does the full bind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // ui variables
        String url = null;
        String name = null;
        int rating = 0;
        // view model
        EmployeeSearchItem mItem = this.mItem;
        // A null mItem, or an mItem with no thumbnail, leaves the URL null, so the placeholder is
        // shown.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageInfo thumbnail = null;
            Integer ratingValue = null;
            if (mItem != null) {
                thumbnail = mItem.getThumbnail();
                name = mItem.getName();
                ratingValue = mItem.getRating();
            }
            if (thumbnail != null) {
                url = thumbnail.getUrl();
            }
            // safeUnbox turns a null rating into 0. A rating of 4 binds 4, while a missing rating
            // or a missing item binds 0.
            rating = ViewDataBinding.safeUnbox(ratingValue);
        }
        // bindings
        if ((dirtyFlags & 0x3L) != 0) {
            // The profile drawable is looked up from the icon view's resources on every bind and
            // passed as the placeholder.
            BindingAdapters.loadImageUrlWithPlaceholder(this.icon, url, getDrawableFromResource(this.icon, DrawableIds.ic_profile));
            this.ratingView.setRating(rating);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }
    // state
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask tested in executeBindings, so the next pass rebinds
            // all three views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // constructor
    private EmployeeSearchItemBinding(@NonNull DataBindingComponent bindings, @NonNull View root,
            @NonNull Object[] objects) {
        // 0 observed objects, which matches onFieldChange always returning false.
        super(bindings, root, 0
                , (android.widget.ImageView) objects[1]
                , (android.widget.TextView) objects[2]
        );
        this.icon.setTag(null);
        this.root = (android.widget.LinearLayout) objects[0];
        this.root.setTag(null);
        this.ratingView = (com.ralvadex.dm.lib.commons.ui.FiveStarRatingView) objects[3];
        this.ratingView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Requests the first bind. Before any item is set, this shows the placeholder, a null name
        // and a zero rating.
        invalidateAll();
    }
    // view model
    public void setItem(@Nullable EmployeeSearchItem mItem) {
        // No updateRegistration call here, because the mItem is not observable. Only this setter
        // marks the row dirty.
        this.mItem = mItem;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }
}
