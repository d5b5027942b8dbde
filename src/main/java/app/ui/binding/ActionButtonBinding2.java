/*
 * Binds one button's click to a StartByScheduleViewModel. setVariable or setButtonModel stores the
 * model, observes it in slot 0, sets dirty bit 0x1 and requests a rebind. A later executeBindings
 * takes and clears the dirty flags under the lock, then installs a reused ViewModelRunnable as the
 * click handler. Observed "all properties" changes come back through onFieldChange and set the
 * same bit, and invalidateAll uses bit 0x2 to force a full pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.StartByScheduleViewModel;
import app.resources.BindingIds;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class ActionButtonBinding2 extends ButtonBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so the first executeBindings binds everything even if no setter
     * has run.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private ViewModelRunnable runner;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public ActionButtonBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two views are mapped: the root RelativeLayout at index 0 and the button at index 1, with
        // no included layouts and no id lookup table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, ActionButtonBinding2.includes, ActionButtonBinding2.viewsWithIds));
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet;
        // Only the view model id is accepted; any other id returns false so the caller knows it
        // was not consumed, and a value of the wrong type fails the cast.
        if (BindingIds.viewModelId == variableId) {
            this.setButtonModel((StartByScheduleViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // The flags are read and zeroed in one locked step, so a bit set by a setter on another
        // thread after this point triggers a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StartByScheduleViewModel buttonModelValue = this.ButtonModel;
        ViewModelRunnable clickRunnable = null;
        // Mask 0x3 covers bit 0x1 (model set or changed) and bit 0x2 (invalidateAll), so either
        // one rebinds the click handler.
        final long modelDirty = dirtyFlags & 0x3L;
        if (modelDirty != 0x0L && buttonModelValue != null) {
            // The runnable is created once and rebound on later passes rather than allocated each
            // time.
            if (this.runner == null) {
                this.runner = new ViewModelRunnable();
            }
            clickRunnable = this.runner.bind(buttonModelValue);
        }
        // When the model is null but dirty, clickRunnable stays null and null is handed to the
        // adapter.
        if (modelDirty != 0x0L) {
            BindingAdapters.setOnClickRunnable(this.button, clickRunnable);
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
            // Assigns instead of OR-ing, but a dropped 0x1 bit changes nothing because 0x2 falls
            // under the same 0x3 mask.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private ActionButtonBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // One observable slot, used for the model; the button comes from index 1 of the mapped
        // views.
        super(bindingComponent, root, 1, (Button) bindings[1]);
        (this.button).setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        (this.rootLayout).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setButtonModel(@Nullable final StartByScheduleViewModel ButtonModel) {
        // Registration moves the observer from the previous model to the new one before the field
        // is replaced.
        this.updateRegistration(0, ButtonModel);
        this.ButtonModel = ButtonModel;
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
                return this.onChangeViewModel((StartByScheduleViewModel) object, variableId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModel(final StartByScheduleViewModel viewModel, final int fieldId) {
        // Only the "all properties" id marks the binding dirty; a change to any single property
        // returns false and is ignored.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Click handler that forwards to the last bound model; bind returns this instance for a
     * non-null model and null otherwise, so a missing model yields no handler.
     */
    public static class ViewModelRunnable implements Runnable {
        @Nullable
        private StartByScheduleViewModel viewModel;

        public ViewModelRunnable bind(@Nullable final StartByScheduleViewModel value) {
            this.viewModel = value;
            ViewModelRunnable result;
            if (value == null) {
                result = null;
            } else {
                result = this;
            }
            return result;
        }

        @Override
        public void run() {
            this.viewModel.addSchedule();
        }
    }
}
