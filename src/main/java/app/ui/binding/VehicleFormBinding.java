/*
 * Binds a vehicle form of five DropDownView fields (brand, model, year, profile, dealer) to an
 * AddCarViewModel. Each observable the form reads is registered under one of 9 local field ids and
 * owns one dirty bit from 0x1 to 0x100. Replacing the view model sets 0x40, its two extra
 * properties set 0x200 and 0x400, and a full rebind sets 0x800. executeBindings takes and clears
 * the flags, re-reads and re-registers only the observables whose mask intersects them, then
 * pushes content, titles, editable state, visibility and click runnables to the views using those
 * same masks. Five reusable Runnable holders forward clicks to the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.cars.viewmodel.AddCarViewModel;
import app.cars.viewmodel.VehicleSummary;
import app.resources.BindingIds;
import app.resources.ResourceIds;
import com.ralvadex.dm.lib.commons.ui.DropDownView;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

@SuppressWarnings("unchecked")
public class VehicleFormBinding extends InfoItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds every view by tag: the root in slot 0 and the five
     * dropdowns in slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mRoot;
    private final DropDownView brandView;
    private final DropDownView modelView;
    private final DropDownView yearView;
    private final DropDownView profileView;
    private final DropDownView dealerView;
    // listeners
    private ProfileClickTask profileTask;
    private BrandClickTask brandTask;
    private DealerClickTask dealerTask;
    private YearClickTask yearTask;
    private ModelClickTask modelTask;

    // runnable classes

    public static class BrandClickTask implements Runnable {
        private AddCarViewModel target;

        /**
         * Returns null for a null target, so a caller never gets back a task with no target. The
         * same rule holds for the other four tasks.
         */
        public BrandClickTask bindTarget(AddCarViewModel target) {
            this.target = target;
            return this.target == null ? null : this;
        }

        @Override
        public void run() {
            target.onBrand();
        }

    }
    public static class DealerClickTask implements Runnable {
        private AddCarViewModel target;

        public DealerClickTask bindTarget(AddCarViewModel target) {
            this.target = target;
            return this.target == null ? null : this;
        }

        @Override
        public void run() {
            target.onDealer();
        }

    }
    public static class ModelClickTask implements Runnable {
        private AddCarViewModel target;

        public ModelClickTask bindTarget(AddCarViewModel target) {
            this.target = target;
            return this.target == null ? null : this;
        }

        @Override
        public void run() {
            target.onModel();
        }

    }
    public static class ProfileClickTask implements Runnable {
        private AddCarViewModel target;

        public ProfileClickTask bindTarget(AddCarViewModel target) {
            this.target = target;
            return this.target == null ? null : this;
        }

        @Override
        public void run() {
            target.onProfileCar();
        }

    }
    public static class YearClickTask implements Runnable {
        private AddCarViewModel target;

        public YearClickTask bindTarget(AddCarViewModel target) {
            this.target = target;
            return this.target == null ? null : this;
        }

        @Override
        public void run() {
            // The year dropdown is wired to this task, so a tap on the year field runs onRelease.
            target.onRelease();
        }

    }
    // one bit per observed field; 0x800 requests a full rebind
    private long mDirtyFlags;

    public VehicleFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VehicleFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of local observable ids, 0 to 8, registered by setViewModel and
        // executeBindings.
        super(bindingComponent, root, 9);
        // Every bit is set while the views are wired up. invalidateAll at the end narrows this to
        // 0x800.
        this.mDirtyFlags = 0xffffffffffffffffL;

        this.mRoot = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate each view.
        this.mRoot.setTag(null);
        this.brandView = (DropDownView) bindings[1];
        this.brandView.setTag(null);
        this.modelView = (DropDownView) bindings[2];
        this.modelView.setTag(null);
        this.yearView = (DropDownView) bindings[3];
        this.yearView.setTag(null);
        this.profileView = (DropDownView) bindings[4];
        this.profileView.setTag(null);
        this.dealerView = (DropDownView) bindings[5];
        this.dealerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // No included bindings exist, so pending work means only a non-zero mask here.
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
            // 0x800 is part of every mask tested in executeBindings, so this one bit forces every
            // read and every view update. It also sets the static resource titles, which no other
            // bit does.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only viewModelPropertyId is accepted. Any other id returns false without storing
        // anything.
        if (BindingIds.viewModelPropertyId == variableId) {
            setViewModel((AddCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddCarViewModel ViewModel) {
        // Observes the view model under local id 6, which routes its notifications to
        // onViewModelChange, and drops the listener on any previous model.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask, so a new view model re-reads all observables and rebinds
            // every listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.viewModelPropertyId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot an observable was registered under in executeBindings, not a
        // name. For example, id 0 holds yearState and id 7 holds brandState, whatever the handler
        // below is called.
        switch (localFieldId) {
            case 0 :
                return onChangeBrandState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitleState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelState((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeProfileState((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeProfileListState((ObservableField) object, fieldId);
            case 5 :
                return onChangeDealerState((ObservableBoolean) object, fieldId);
            case 6 :
                return onViewModelChange((AddCarViewModel) object, fieldId);
            case 7 :
                return onChangeEnabledState((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeTitleText((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0 holds yearState, so bit 0x1 re-reads it and updates yearView's editable state
     * through mask 0x841.
     */
    private boolean onChangeBrandState(ObservableBoolean BrandState, int fieldId) {
        switch (fieldId) {
            case BindingIds.all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 1 holds dealerVisibility. Bit 0x2 is matched by mask 0x842, which re-reads it and
     * sets dealerView's visibility.
     */
    private boolean onChangeTitleState(ObservableBoolean TitleState, int fieldId) {
        switch (fieldId) {
            case BindingIds.all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 2 holds dealerState. Bit 0x4 is matched by mask 0x844, which sets dealerView's
     * editable state.
     */
    private boolean onChangeModelState(ObservableBoolean ModelState, int fieldId) {
        switch (fieldId) {
            case BindingIds.all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 3 holds profileVisibility. Bit 0x8 is matched by mask 0x848, which shows or hides
     * profileView.
     */
    private boolean onChangeProfileState(ObservableBoolean ProfileState, int fieldId) {
        switch (fieldId) {
            case BindingIds.all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 4 holds the vehicle field. Bit 0x10 is matched by mask 0x850, which refreshes both
     * the model and year contents from one VehicleSummary.
     */
    private boolean onChangeProfileListState(ObservableField<VehicleSummary> ProfileListState, int fieldId) {
        switch (fieldId) {
            case BindingIds.all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 5 holds modelState. Bit 0x20 is matched by mask 0x860, which sets modelView's
     * editable state.
     */
    private boolean onChangeDealerState(ObservableBoolean DealerState, int fieldId) {
        switch (fieldId) {
            case BindingIds.all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Besides a whole-model change, two single properties get their own bits. This lets a brand or
     * dealer name change refresh only one dropdown's content.
     */
    private boolean onViewModelChange(AddCarViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BindingIds.all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BindingIds.secondaryPropertyId: {
                synchronized(this) {
                    // Matched only by 0xa40, so only brandName is re-read and only brandView's
                    // content is set.
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case BindingIds.tertiaryPropertyId: {
                synchronized(this) {
                    // Matched only by 0xc40, which re-reads dealerName for dealerView.
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 7 holds brandState. Bit 0x80 is matched by mask 0x8c0, which sets brandView's
     * editable state.
     */
    private boolean onChangeEnabledState(ObservableBoolean EnabledState, int fieldId) {
        switch (fieldId) {
            case BindingIds.all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local id 8 holds profileText. Bit 0x100 is matched by mask 0x940, which sets profileView's
     * content.
     */
    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        switch (fieldId) {
            case BindingIds.all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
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
            // Reads and clears the flags under the lock. A notification that arrives while the
            // views are being updated sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddCarViewModel ViewModel = this.mViewModel;
        YearClickTask yearClickRunnable = null;
        DealerClickTask dealerClickRunnable = null;
        ProfileClickTask profileClickRunnable = null;
        ModelClickTask modelClickRunnable = null;
        BrandClickTask brandClickRunnable = null;
        String profileTitle = null;
        String brandContent = null;
        String modelContent = null;
        String yearContent = null;
        String profileContent = null;
        String dealerContent = null;
        // These defaults are what the views receive when there is no view model or an observable
        // is null: null content, not editable, not visible.
        boolean yearStateValue = false;
        boolean dealerVisibilityValue = false;
        boolean dealerStateValue = false;
        boolean profileVisibilityValue = false;
        boolean modelStateValue = false;
        boolean brandStateValue = false;

        // Every defined bit lies inside 0xfff, so this guard only skips the reads when the flags
        // are zero.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each mask is the field's own bit OR 0x40 OR 0x800. For example, if yearState reports
            // a change the flags are 0x1, and 0x841 & 0x1 = 0x1, so only this block and the
            // matching yearView update run.
            if ((dirtyFlags & 0x841L) != 0) {
                ObservableBoolean yearState = null;
                if (ViewModel != null) {
                    yearState = ViewModel.yearState();
                }
                // Re-registering on each read follows the view model's current observable. With no
                // view model, null is registered and any earlier listener under id 0 is removed.
                updateRegistration(0, yearState);
                if (yearState != null) {
                    yearStateValue = yearState.get();
                }
            }
            if ((dirtyFlags & 0x842L) != 0) {
                ObservableBoolean dealerVisibility = null;
                if (ViewModel != null) {
                    dealerVisibility = ViewModel.dealerVisibility();
                }
                updateRegistration(1, dealerVisibility);
                if (dealerVisibility != null) {
                    dealerVisibilityValue = dealerVisibility.get();
                }
            }
            if ((dirtyFlags & 0x844L) != 0) {
                ObservableBoolean dealerState = null;
                if (ViewModel != null) {
                    dealerState = ViewModel.dealerState();
                }
                updateRegistration(2, dealerState);
                if (dealerState != null) {
                    dealerStateValue = dealerState.get();
                }
            }
            if ((dirtyFlags & 0x848L) != 0) {
                ObservableBoolean profileVisibility = null;
                if (ViewModel != null) {
                    profileVisibility = ViewModel.profileVisibility();
                }
                updateRegistration(3, profileVisibility);
                if (profileVisibility != null) {
                    profileVisibilityValue = profileVisibility.get();
                }
            }
            // profileTitle and the runnables are read only here, on a new view model or a full
            // rebind. A later change to profileTitle alone does not reach profileView.
            if (((dirtyFlags & 0x840L) != 0) && (ViewModel != null)) {
                // listener instances are created once and rebound to the current view model
                if (yearTask == null) {
                    yearTask = new YearClickTask();
                }
                yearClickRunnable = yearTask.bindTarget(ViewModel);
                if (dealerTask == null) {
                    dealerTask = new DealerClickTask();
                }
                dealerClickRunnable = dealerTask.bindTarget(ViewModel);
                profileTitle = ViewModel.profileTitle();
                if (profileTask == null) {
                    profileTask = new ProfileClickTask();
                }
                profileClickRunnable = profileTask.bindTarget(ViewModel);
                if (modelTask == null) {
                    modelTask = new ModelClickTask();
                }
                modelClickRunnable = modelTask.bindTarget(ViewModel);
                if (brandTask == null) {
                    brandTask = new BrandClickTask();
                }
                brandClickRunnable = brandTask.bindTarget(ViewModel);
            }
            // dealerName is not observed. It is re-read only on bit 0x400, a new view model or a
            // full rebind.
            if (((dirtyFlags & 0xc40L) != 0) && (ViewModel != null)) {
                dealerContent = ViewModel.dealerName();
            }
            if ((dirtyFlags & 0x850L) != 0) {
                ObservableField<VehicleSummary> vehicle = null;
                if (ViewModel != null) {
                    vehicle = ViewModel.vehicle;
                }
                updateRegistration(4, vehicle);
                VehicleSummary vehicleValue = null;
                if (vehicle != null) {
                    vehicleValue = vehicle.get();
                }
                // With no summary, both the model and year contents stay null and are pushed to
                // the views as null.
                if (vehicleValue != null) {
                    modelContent = vehicleValue.getModelName();
                    yearContent = vehicleValue.getYear();
                }
            }
            if ((dirtyFlags & 0x860L) != 0) {
                ObservableBoolean modelState = null;
                if (ViewModel != null) {
                    modelState = ViewModel.modelState();
                }
                updateRegistration(5, modelState);
                if (modelState != null) {
                    modelStateValue = modelState.get();
                }
            }
            // brandName is re-read on bit 0x200, a new view model or a full rebind. With no view
            // model it stays null.
            if (((dirtyFlags & 0xa40L) != 0) && (ViewModel != null)) {
                brandContent = ViewModel.brandName();
            }
            if ((dirtyFlags & 0x8c0L) != 0) {
                ObservableBoolean brandState = null;
                if (ViewModel != null) {
                    brandState = ViewModel.brandState();
                }
                updateRegistration(7, brandState);
                if (brandState != null) {
                    brandStateValue = brandState.get();
                }
            }
            if ((dirtyFlags & 0x940L) != 0) {
                ObservableField<String> profileText = null;
                if (ViewModel != null) {
                    profileText = ViewModel.profileText;
                }
                updateRegistration(8, profileText);
                if (profileText != null) {
                    profileContent = profileText.get();
                }
            }
        }

        // The view updates reuse the masks from the reads above, so each view only gets a value
        // that was computed in this same pass.
        if ((dirtyFlags & 0xa40L) != 0) {
            this.brandView.setContent(brandContent);
        }
        if ((dirtyFlags & 0x8c0L) != 0) {
            BindingAdapters.setDropDownEditable(this.brandView, brandStateValue);
        }
        // With no view model, all five runnables are null and are still passed to setOnClick.
        if ((dirtyFlags & 0x840L) != 0) {
            this.brandView.setOnClick(brandClickRunnable);
            this.modelView.setOnClick(modelClickRunnable);
            this.yearView.setOnClick(yearClickRunnable);
            this.profileView.setOnClick(profileClickRunnable);
            this.profileView.setTitle(profileTitle);
            this.dealerView.setOnClick(dealerClickRunnable);
        }
        // These four titles come from resources and never depend on the view model. profileView's
        // title comes from profileTitle instead.
        if ((dirtyFlags & 0x800L) != 0) {
            this.brandView.setTitle(this.brandView.getResources().getString(ResourceIds.brand));
            this.modelView.setTitle(this.modelView.getResources().getString(ResourceIds.model));
            this.yearView.setTitle(this.yearView.getResources().getString(ResourceIds.profile_car_text_year_release));
            this.dealerView.setTitle(this.dealerView.getResources().getString(ResourceIds.dealer));
        }
        // modelView and yearView share one mask because both values come from the same
        // VehicleSummary.
        if ((dirtyFlags & 0x850L) != 0) {
            this.modelView.setContent(modelContent);
            this.yearView.setContent(yearContent);
        }
        if ((dirtyFlags & 0x860L) != 0) {
            BindingAdapters.setDropDownEditable(this.modelView, modelStateValue);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            BindingAdapters.setDropDownEditable(this.yearView, yearStateValue);
        }
        if ((dirtyFlags & 0x940L) != 0) {
            this.profileView.setContent(profileContent);
        }
        if ((dirtyFlags & 0x848L) != 0) {
            // profileView and dealerView are the only dropdowns whose visibility is bound. The
            // other three keep whatever visibility the layout gives them.
            BindingAdapters.setVisible((View) this.profileView, profileVisibilityValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.dealerView.setContent(dealerContent);
        }
        if ((dirtyFlags & 0x844L) != 0) {
            BindingAdapters.setDropDownEditable(this.dealerView, dealerStateValue);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            BindingAdapters.setVisible((View) this.dealerView, dealerVisibilityValue);
        }
    }
}
