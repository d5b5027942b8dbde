/*
 * Binds a StartByScheduleViewModel to a schedule settings screen. The view model's dataState
 * drives a DataContainer root, a recycler is set up from its list config, an action button calls
 * addSchedule, and two included layouts receive the view model. Setters and observable callbacks
 * set dirty bits and request a rebind. executeBindings snapshots and clears them, recomputes the
 * affected groups and then runs both included bindings. Bit 16 is the full-rebind bit set by
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.core2.RecyclerConfig;
import app.inbox.settings.StartByScheduleViewModel;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SettingsScheduleBinding extends RecyclerBinding  {
    /**
     * Five slots: the root container at 0 holds the error layout (binding at 3) and the
     * empty-state layout (binding at 4); VIEWS_WITH_IDS is null because no view is looked up by
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_setting_error", "view_scheduled_start_empty"},
                new int[]{3, 4}, new int[]{LayoutIds.layout_setting_error,
                LayoutIds.view_scheduled_start_empty});
        VIEWS_WITH_IDS = null;
    }


    // one bit per observed field; the highest bit forces a full rebind
    private long mDirtyFlags = -1L;

    @NonNull
    private final DataContainer mContainer;

    @NonNull
    private final FloatingActionButton mActionButton;

    private ViewModelRunnable mCallbackRunnable;


    public SettingsScheduleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES,
                VIEWS_WITH_IDS));
    }

    /*
    constructor
     */
    private SettingsScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed slots, 0 to 3; the bindings at 4 and 3 become the
        // superclass's child bindings, and index 1 is the recycler.
        super(bindingComponent, root, 4, (ButtonBaseBinding) bindings[4], (ImageBinding) bindings[3],
                (RecyclerView) bindings[1]);

        // The root DataContainer receives the view model's dataState; index 2 is the action
        // button.
        this.mContainer = (DataContainer) bindings[0];

        this.mContainer.setTag(null);

        this.mActionButton = (FloatingActionButton) bindings[2];

        this.mActionButton.setTag(null);

        this.recyclerView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /*
    setup data binding
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        if (BindingIds.viewModelId == variableId) {
            setViewModel((StartByScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    /*
    bind data
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;

        RecyclerConfig recyclerConfig;

        DataState2 dataState2Condition;

        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        StartByScheduleViewModel viewModelCondition = this.viewModel;

        ViewModelRunnable viewModelRunnable = null;

        recyclerConfig = null;

        // 25 is bits 1, 8 and 16: the view model, its dataState, or a full rebind.
        long dataBindingFlags = dirtyFlags & 25;

        if (dataBindingFlags != 0) {
            // 17 is bits 1 and 16. With a null view model the runnable and config stay null, so
            // the button loses its click action and the recycler is set up with null.
            if ((dirtyFlags & 17) != 0 && viewModelCondition != null) {
                ViewModelRunnable currentRunnable = this.mCallbackRunnable;

                if (currentRunnable == null) {
                    viewModelRunnable = new ViewModelRunnable();

                    this.mCallbackRunnable = viewModelRunnable;
                }
                else {
                    viewModelRunnable = currentRunnable;
                }

                viewModelRunnable = viewModelRunnable.withViewModel(viewModelCondition);

                recyclerConfig = viewModelCondition.getListConfig();
            }

            // Slot 3 is re-registered on each pass through this branch, following whatever
            // dataState the current view model holds, or null without one.
            dataState2Condition = viewModelCondition != null ? viewModelCondition.dataState : null;

            updateRegistration(3, dataState2Condition);
        }
        else {
            dataState2Condition = null;
        }

        // If only dataState fires, onChangeDataState sets bit 8. 8 & 25 is nonzero, so the state
        // is re-read and applied to the container, but 8 & 17 is zero, so the child models, button
        // and recycler are left as they were.
        if ((dirtyFlags & 17) != 0) {
            this.headerBinding.setButtonModel(viewModelCondition);

            this.footerBinding.setModel(viewModelCondition);

            BindingAdapters.setOnClickRunnable(this.mActionButton, viewModelRunnable);

            BindingAdapters.setupRecycler(this.recyclerView, recyclerConfig);
        }

        if (dataBindingFlags != 0) {
            BindingAdapters.setDataFromState(this.mContainer, dataState2Condition);
        }

        // Children run last, after their models were set above.
        ViewDataBinding.executeBindingsOn(this.footerBinding);

        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    /*
    check if pending
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending if this binding or either child has unbound changes.
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }

        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /*
    mark everything dirty and rebind
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the full-rebind bit, replacing pending bits; both children are invalidated
            // too.
            this.mDirtyFlags = 16L;
        }

        this.footerBinding.invalidateAll();

        this.headerBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable StartByScheduleViewModel viewModel) {
        // Slot 0 watches the view model itself; whole-object changes return as the same bit 1.
        updateRegistration(0, viewModel);

        this.viewModel = viewModel;

        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(BindingIds.viewModelId);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int observableFieldId, @Nullable Object sender, int allFieldsId) {
        boolean fieldChanged = false;

        // Slots 1 and 2 carry the two included bindings and set bits 2 and 4, and slot 3 carries
        // the dataState. A handler marks its bit only when notified with BindingIds.allId and
        // otherwise returns false.
        switch (observableFieldId) {
        case 0:
            fieldChanged = onChangeViewModel((StartByScheduleViewModel) sender, allFieldsId);
            break;
        case 1:
            fieldChanged = onChangeSettingError((ImageBinding) sender, allFieldsId);
            break;
        case 2:
            fieldChanged = onChangeScheduledStart((ButtonBaseBinding) sender, allFieldsId);
            break;
        case 3:
            fieldChanged = onChangeDataState((DataState2) sender, allFieldsId);
            break;
        }

        return fieldChanged;
    }

    /*
    observing for changes
     */
    private boolean onChangeViewModel(StartByScheduleViewModel sender, int allFieldsId) {
        boolean fieldChanged = false;

        if (allFieldsId == BindingIds.allId) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }

        return fieldChanged;
    }

    private boolean onChangeSettingError(ImageBinding sender, int allFieldsId) {
        boolean fieldChanged = false;

        if (allFieldsId == BindingIds.allId) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }

        return fieldChanged;
    }

    private boolean onChangeScheduledStart(ButtonBaseBinding sender, int allFieldsId) {
        boolean fieldChanged = false;

        if (allFieldsId == BindingIds.allId) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }

        return fieldChanged;
    }

    private boolean onChangeDataState(DataState2 sender, int allFieldsId) {
        boolean fieldChanged = false;

        if (allFieldsId == BindingIds.allId) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }

        return fieldChanged;
    }

    /**
     * Action button click: it holds the current view model and calls addSchedule on it.
     * withViewModel returns null for null, so nothing is bound; otherwise it returns this same
     * cached instance.
     */
    public static class ViewModelRunnable implements Runnable {
        private StartByScheduleViewModel mViewModel;

        public ViewModelRunnable withViewModel(StartByScheduleViewModel value) {

            this.mViewModel = value;

            return value == null ? null : this;
        }

        @Override
        public void run() {
            this.mViewModel.addSchedule();
        }
    }
}
