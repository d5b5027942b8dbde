/*
 * Binds a PIN creation screen to a PinCreateViewModel by giving its PinCreateView a callback that
 * sends each entered PIN to the view model's createPin. Setting the view model, or a whole-object
 * notification from it, sets bit 0x1. invalidateAll sets the refresh bit 0x2, and executeBindings
 * reacts to either bit (mask 0x3) by rebuilding the callback.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.pin.create.PinCreateViewModel;
import app.resources.BindingIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.auth.ui.widgets.PinCreateView;

public class PinCreateBinding2 extends PinCreateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar and title are looked up by id into slots 2 and 3, which the constructor passes
     * to the superclass together with the PIN view in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.title, 3);
    }

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private PinChangedListener pinListener;

    public PinCreateBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PinCreateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, used for the view model.
        super(bindingComponent, root, 1, (PinCreateView) bindings[1], (TextView) bindings[3], (View) bindings[2]);

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        pinCreateView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int bindingId, Object value) {
        boolean rebind = false;
        if (BindingIds.viewModelId == bindingId) {
            setPinViewModel((PinCreateViewModel) value);
            rebind = true;
        }
        return rebind;
    }

    @Override
    public void setPinViewModel(PinCreateViewModel viewModel) {
        // Moves the slot-0 observer to the new view model, so its whole-object notifications reach
        // onViewModelChanged.
        updateRegistration(0, viewModel);
        this.pinViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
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
            // Assigning 0x2 alone is enough, because the only mask used, 0x3, includes it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((PinCreateViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(PinCreateViewModel viewModel, int fieldId) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PinCreateViewModel viewModel = pinViewModel;
        PinChangedListener pinCallback = null;

        // The callback object is created once and reused; with no view model pinCallback stays
        // null, and that null is still passed to the adapter below.
        if (((dirtyFlags & 0x3L) != 0) && (viewModel != null)) {
            if (pinListener == null) {
                pinListener = new PinChangedListener();
            }
            pinCallback = pinListener.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setPinCreateCallback(this.pinCreateView, pinCallback);
        }
    }

    public static class PinChangedListener implements PinCreateView.Callback {
        private PinCreateViewModel viewModel;

        /**
         * Returns null for a null view model, so a callback without a target is never produced.
         */
        public PinChangedListener setViewModel(PinCreateViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onPinEntered(String pin) {
            viewModel.createPin(pin);
        }
    }
}
