/*
 * Binds a list item layout to a WithoutTelematicsViewModel by putting click runnables on two
 * buttons and an image. setViewModel or setVariable stores the view model, sets dirty bit 0x1 and
 * asks for a rebind. The data binding framework then calls executeBindings, which takes and clears
 * the dirty flags under the lock and rebinds the runnables when bit 0x1 or 0x2 is set. UpdateTask
 * and RefreshTask are reusable Runnable holders that forward a tap to the view model's close and
 * onWithoutTelematicsClick methods. The view model is also observed under local field id 0, so its
 * change notifications set bit 0x1 as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cars.viewmodel.WithoutTelematicsViewModel;
import app.resources.BindingIds;
import app.resources.ViewIds;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

@SuppressWarnings("unchecked")
public class ListItemBinding3 extends ActionButtonsBinding {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Puts the views found by id into slots 4 to 8 of the bindings array. Slots 0 to 3 hold
        // the root and the views found by tag, so mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.img, 4);
        sViewsWithIds.put(ViewIds.title, 5);
        sViewsWithIds.put(ViewIds.divider, 6);
        sViewsWithIds.put(ViewIds.info, 7);
        sViewsWithIds.put(ViewIds.bottomMenu, 8);
    }
    // views
    private final RelativeLayout mRoot;
    /**
     * The ImageView from slot 3. It is bound to the same runnable as primaryButton.
     */
    private final ImageView mImage;
    // listeners
    private RefreshTask refreshTask;
    private UpdateTask updateTask;

    // runnable classes

    public static class UpdateTask implements Runnable {
        private WithoutTelematicsViewModel target;

        /**
         * Returns this task, or null when the target is null, so a caller never gets back a task
         * that has no target.
         */
        public UpdateTask bindTarget(WithoutTelematicsViewModel target) {
            this.target = target;
            return this.target == null ? null : this;
        }

        @Override
        public void run() {
            // Dereferences the target set by bindTarget, so bindTarget must run with a non-null
            // view model before the task can be clicked.
            target.close();
        }

    }
    public static class RefreshTask implements Runnable {
        private WithoutTelematicsViewModel target;

        public RefreshTask bindTarget(WithoutTelematicsViewModel target) {
            this.target = target;
            return this.target == null ? null : this;
        }

        @Override
        public void run() {
            target.onWithoutTelematicsClick();
        }

    }
    // 0x1: view model changed, 0x2: full rebind requested
    private long mDirtyFlags;

    public ListItemBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and fills a 9-slot array, indexed by tag or by
        // the sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ListItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local field ids this binding uses. Only id 0, the view
        // model, is registered.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[8]
                , (Button) bindings[2]
                , (View) bindings[6]
                , (ImageView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (Button) bindings[1]
                );
        // Every bit is set while the views are wired up. invalidateAll at the end replaces this
        // with 0x2.
        this.mDirtyFlags = 0xffffffffffffffffL;

        // Clears the binding tags that mapBindings used to find these views.
        this.primaryButton.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mImage = (ImageView) bindings[3];
        this.mImage.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // No included bindings exist, so this binding's own flags are the only pending state.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing it in, and that bit alone is enough to make
            // executeBindings rebind every listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than viewModelId is rejected with false, and nothing is stored.
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((WithoutTelematicsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WithoutTelematicsViewModel ViewModel) {
        // Observes the new view model under local id 0 and drops the listener on the previous one,
        // so only the current model's notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding first, then schedules executeBindings.
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((WithoutTelematicsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(WithoutTelematicsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a BindingIds.all notification marks the item dirty. Any other field id returns
            // false, so no rebind happens.
            case BindingIds.all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. A change that arrives during the rest
            // of this method sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both bits trigger the same work. For example, after invalidateAll the flags are 0x2, and
        // 0x2 & 0x3 = 2, so every listener is rebound.
        long viewModelDirtyFlags = dirtyFlags & 0x3L;
        WithoutTelematicsViewModel ViewModel = null;
        UpdateTask viewModelCloseAndroidViewViewOnClickListenerRunnable = null;
        RefreshTask viewModelOnWithoutTelematicsClickAndroidViewViewOnClickListenerRunnable = null;

        ViewModel = this.mViewModel;
        // With no view model, both runnables stay null and the block below still applies them to
        // the three views.
        if ((viewModelDirtyFlags != 0) && (ViewModel != null)) {
            // listener instances are created once and rebound to the current view model
            UpdateTask androidViewViewOnClickListenerOld = (updateTask == null) ? (updateTask = new UpdateTask()) : updateTask;
            viewModelCloseAndroidViewViewOnClickListenerRunnable = androidViewViewOnClickListenerOld.bindTarget(ViewModel);
            RefreshTask androidViewViewOnClickListenerOld1 = (refreshTask == null) ? (refreshTask = new RefreshTask()) : refreshTask;
            viewModelOnWithoutTelematicsClickAndroidViewViewOnClickListenerRunnable = androidViewViewOnClickListenerOld1.bindTarget(ViewModel);
        }
        if (viewModelDirtyFlags != 0) {
            BindingAdapters.setOnClickRunnable(this.primaryButton, viewModelCloseAndroidViewViewOnClickListenerRunnable);
            // The image shares the close runnable, so tapping it and tapping primaryButton do the
            // same thing.
            BindingAdapters.setOnClickRunnable(this.mImage, viewModelCloseAndroidViewViewOnClickListenerRunnable);
            // secondaryButton is the only view bound to the onWithoutTelematicsClick runnable.
            BindingAdapters.setOnClickRunnable(this.secondaryButton, viewModelOnWithoutTelematicsClickAndroidViewViewOnClickListenerRunnable);
        }
    }
}
