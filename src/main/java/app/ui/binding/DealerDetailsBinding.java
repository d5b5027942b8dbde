/*
 * Binds a dealer detail screen made of a toolbar base layout, a header image and an included
 * DealerActionBinding. setDealer stores the DealerActionViewModel in the base ToolbarModel field,
 * observes it in slot 0 and sets bit 0x1. executeBindings then loads the dealer's image into the
 * header and passes the same view model to the included binding, and it always runs that binding's
 * pending work afterwards. hasPendingBindings and invalidateAll both reach into the included
 * binding, so the parent and child refresh together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.dealers.search.DealerActionViewModel;

public class DealerDetailsBinding extends ToolbarBaseBinding {
    /**
     * Five views in all: the scroll view at index 2 hosts the included dealer layout, which is
     * mapped to index 3, and the toolbar is found by id at index 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set so the first pass binds the image and the included view model.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final DealerActionBinding includedDealerDetails;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final ImageView imageView;

    static {
        (includes = new ViewDataBinding.IncludedLayouts(5)).setIncludes(2, new String[]{"layout_dealer_details_honda"}, new int[]{3}, new int[]{LayoutIds.layout_dealer_details_honda});
        (viewsWithIds = new SparseIntArray()).put(ViewIds.toolbar, 4);
    }

    public DealerDetailsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, DealerDetailsBinding.includes, DealerDetailsBinding.viewsWithIds));
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet;
        // Only the view model id is handled; other ids return false.
        if (BindingIds.viewModelId == variableId) {
            this.setDealer((DealerActionViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DealerActionViewModel dealerValue = this.ToolbarModel;
        ImageInfo image = null;
        // Mask 0x3 combines bit 0x1 (dealer set or changed) with bit 0x2 (invalidateAll).
        final long dealerDirty = dirtyFlags & 0x3L;
        if (dealerDirty != 0x0L) {
            DealerShort dealer;
            // A null view model or a dealer without data leaves image null, so the image loader is
            // called with null rather than skipped.
            if (dealerValue != null) {
                dealer = dealerValue.getDealer();
            } else {
                dealer = null;
            }
            if (dealer != null) {
                image = dealer.getImage();
            }
        }
        if (dealerDirty != 0x0L) {
            BindingAdapters.loadImageInfo(this.imageView, image, null, null, null);
            // Hands the view model to the included binding, which marks its own dirty state for
            // the call below.
            this.includedDealerDetails.setViewModel(dealerValue);
        }
        // Runs outside the dirty check so that changes the included binding observed by itself are
        // flushed even when this binding had nothing dirty.
        ViewDataBinding.executeBindingsOn(this.includedDealerDetails);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending for the whole screen.
        if (this.includedDealerDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The included binding is invalidated before the rebind request so the next pass pushes
        // everything in both layouts.
        this.includedDealerDetails.invalidateAll();
        this.requestRebind();
    }

    private DealerDetailsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // One observable slot (the dealer view model); the coordinator is view 0 and the toolbar
        // view 4.
        super(bindingComponent, root, 1, (CoordinatorLayout) bindings[0], (Toolbar) bindings[4]);
        (this.coordinator).setTag((Object) null);
        this.imageView = (ImageView) bindings[1];
        (this.imageView).setTag((Object) null);
        this.scrollView = (NestedScrollView) bindings[2];
        (this.scrollView).setTag((Object) null);
        this.includedDealerDetails = (DealerActionBinding) bindings[3];
        // Registers the included dealer binding as a child of this binding.
        this.setContainedBinding(this.includedDealerDetails);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setDealer(@Nullable final DealerActionViewModel dealer) {
        // Slot 0 must match case 0 in onFieldChange.
        this.updateRegistration(0, dealer);
        this.ToolbarModel = dealer;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int variableId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeDealer((DealerActionViewModel) object, variableId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeDealer(final DealerActionViewModel dealer, final int fieldId) {
        // Only the "all properties" id marks bit 0x1; single-property changes are ignored.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
