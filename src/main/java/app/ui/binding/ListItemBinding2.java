/*
 * Binds one list row to a StatusViewModel, and the only value it sets is the click action of the
 * inherited action button, which calls openGooglePlay on the bound item. Work is driven by a dirty
 * bit mask: setItem and property changes on the item set bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings takes and clears the mask under the object lock and rebinds when either bit is
 * set. setItem registers the item in observable slot 0, so its property callbacks arrive through
 * onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.ViewIds;
import app.status.viewmodel.StatusViewModel;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class ListItemBinding2 extends ActionButtonBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Only the four plain child views are looked up by id, at indices 2 to 5. The container and
     * action button at indices 0 and 1 are not listed here, and the constructor clears their tags
     * after mapping.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.icon, 2);
        VIEWS_WITH_IDS.put(ViewIds.title, 3);
        VIEWS_WITH_IDS.put(ViewIds.divider, 4);
        VIEWS_WITH_IDS.put(ViewIds.desc, 5);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as dirty even before the
     * constructor's invalidateAll narrows the mask to 2.
     */
    private long dirtyFlags = -1;


    public ListItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding uses; slot 0 holds the item.
        super(bindingComponent, root, 1
                , (Button) bindings[1], (TextView) bindings[5]
                , (View) bindings[4], (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        actionButton.setTag(null);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setItem((StatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(StatusViewModel item) {
        updateRegistration(0, item);
        this.mViewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }


    private final ConstraintLayout container;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bit 0x2 alone marks a full rebind and any pending 0x1 is
            // dropped; the 0x3 checks in executeBindings cover both bits anyway.
            dirtyFlags = 2;
        }
        requestRebind();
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
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        boolean variableSet = true;
        switch (variableId) {
            case 0:
                return onChangeItem((StatusViewModel) variable, fieldId);
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    private boolean onChangeItem(StatusViewModel item, int fieldId) {
        // Only the all-properties notification marks the row dirty. A change to a single named
        // property returns false and leaves the click action as it is.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock means a change that lands during this pass
        // sets a fresh bit for the next pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StatusViewModel item = mViewModel;
        ItemUpdater androidDatabindingVie = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the runnable stays null, so setOnClickRunnable receives null for
            // the button.
            if (item != null) {
                // One ItemUpdater is created lazily and then reused; each pass only swaps the item
                // it points to.
                if (callback == null) {
                    callback = new ItemUpdater();
                }
                androidDatabindingVie = callback.withItem(item);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setOnClickRunnable(this.actionButton, androidDatabindingVie);
        }
    }


    private ItemUpdater callback;

    /**
     * The Runnable handed to the action button; run calls openGooglePlay on the item stored by the
     * last withItem call.
     */
    public static class ItemUpdater implements Runnable {
        private StatusViewModel item;

        public ItemUpdater withItem(StatusViewModel item) {
            this.item = item;

            // Returning null for a null item lets the caller pass the result straight to the
            // button adapter.
            return item == null ? null : this;
        }

        @Override
        public void run() {
            item.openGooglePlay();
        }
    }
}
