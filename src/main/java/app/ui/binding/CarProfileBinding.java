/*
 * Binds an AddCarViewModel to a car-profile form with a plate field, engine and gearbox
 * drop-downs, a plate-number field and a second text field. Three sources are observed: the view
 * model itself (local id 1), its selectionIndex ObservableInt (id 0) and its plateText
 * ObservableField (id 2). Each property change maps to one bit of mDirtyFlags, from 0x1 up to
 * 0x1000, while 0x2000 means invalidate all. executeBindings takes and clears the flags, reads
 * from the view model only the values whose bits are set, then writes each value to its view under
 * the same mask. Every mask contains 0x2000, and all but the static-title mask also contain 0x2,
 * so replacing the view model rebinds every dynamic value.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.cars.viewmodel.AddCarViewModel;
import app.resources.BindingIds;
import app.resources.ResourceIds;

public class CarProfileBinding extends app.ui.binding.SingleItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null, mapBindings finds only tagged views, and all eight slots are
        // bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout titleLayout;
    @NonNull
    private final android.widget.EditText plateEdit;
    @NonNull
    private final com.ralvadex.dm.lib.commons.ui.DropDownView engineView;
    @NonNull
    private final com.ralvadex.dm.lib.commons.ui.DropDownView gearboxView;
    @NonNull
    private final android.widget.EditText plateNumberEdit;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout secondLayout;
    @NonNull
    private final android.widget.EditText secondEdit;
    /**
     * Caches the SecondClickListener (gearbox click) so that each pass reuses one instance.
     */
    private app.ui.binding.CarProfileBinding.SecondClickListener mRetryCallback;
    /**
     * Caches the FirstClickListener (engine click).
     */
    private app.ui.binding.CarProfileBinding.FirstClickListener mRefreshCallback;

    // callback impls
    public static class FirstClickListener implements Runnable {
        /**
         * The view model last given to setValue. run forwards the engine drop-down click to its
         * onEngineClick, and SecondClickListener does the same for onGearboxClick.
         */
        private AddCarViewModel mViewModel;

        @Override
        public void run() {
            mViewModel.onEngineClick();
        }

        /**
         * Returns this for a non-null view model and null otherwise; executeBindings ignores the
         * returned value.
         */
        public app.ui.binding.CarProfileBinding.FirstClickListener setValue(AddCarViewModel mViewModel) {
            this.mViewModel = mViewModel;
            return mViewModel == null ? null : this;
        }
    }
    public static class SecondClickListener implements Runnable {
        private AddCarViewModel mViewModel;

        @Override
        public void run() {
            mViewModel.onGearboxClick();
        }

        public app.ui.binding.CarProfileBinding.SecondClickListener setValue(AddCarViewModel mViewModel) {
            this.mViewModel = mViewModel;
            return mViewModel == null ? null : this;
        }
    }


    public CarProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CarProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, ids 0 to 2, as used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.titleLayout.setTag(null);
        this.plateEdit = (android.widget.EditText) bindings[2];
        this.plateEdit.setTag(null);
        this.engineView = (com.ralvadex.dm.lib.commons.ui.DropDownView) bindings[3];
        this.engineView.setTag(null);
        this.gearboxView = (com.ralvadex.dm.lib.commons.ui.DropDownView) bindings[4];
        this.gearboxView.setTag(null);
        this.plateNumberEdit = (android.widget.EditText) bindings[5];
        this.plateNumberEdit.setTag(null);
        this.secondLayout = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.secondLayout.setTag(null);
        this.secondEdit = (android.widget.EditText) bindings[7];
        this.secondEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is the highest bit this class uses and appears in every mask of
                // executeBindings. One full pass therefore rebinds everything, including the
                // drop-down titles that no other bit refreshes.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only carViewModelId is accepted; other ids return false.
        if (BindingIds.carViewModelId == variableId) {
            setViewModel((app.cars.viewmodel.AddCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.cars.viewmodel.AddCarViewModel ViewModel) {
        // The view model is local field 1, so its property notifications reach onChangeCarProfile.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in every mask except the title-only 0x2000 block, so a new view model rereads
            // and rebinds all dynamic values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.carViewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the registration id: 0 is selectionIndex, 1 is the view model and 2 is
        // plateText.
        switch (localFieldId) {
            case 0 :
                return onChangeEngineState((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeCarProfile((app.cars.viewmodel.AddCarViewModel) object, fieldId);
            case 2 :
                return onChangeTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEngineState(androidx.databinding.ObservableInt EngineState, int fieldId) {
        // Only a whole-object change of the ObservableInt marks bit 0x1; other ids return false.
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarProfile(app.cars.viewmodel.AddCarViewModel CarProfile, int fieldId) {
        // An all-properties notification sets 0x2, the same bit as replacing the view model, so
        // everything dynamic is reread.
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Each named property gets its own bit so only the reads and setters that depend on it
        // rerun. For example, titleVisible sets 0x8, and only the 0x200a blocks (0x2000 | 0x8 |
        // 0x2) run.
        if (fieldId == BindingIds.titleVisibleId) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BindingIds.engineVisibilityId) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BindingIds.engineTypeId) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BindingIds.gearboxVisibilityId) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BindingIds.transmissionTypeId) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // The watcher and the text of the plate-number field have separate bits, so a new watcher
        // does not rewrite the text and a new text does not reattach the watcher.
        if (fieldId == BindingIds.plateNumberWatcherId) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BindingIds.plateNumberId) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == BindingIds.secondVisibilityId) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == BindingIds.secondWatcherId) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == BindingIds.secondTextId) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // An unrecognised property id returns false, and nothing is marked dirty.
        return false;
    }
    private boolean onChangeTextField(androidx.databinding.ObservableField<java.lang.String> TextField, int fieldId) {
        // Bit 0x4 covers the content of plateText; other ids are ignored.
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so notifications arriving mid-pass set new bits
            // for another pass.
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model is null: strings are null, ints are 0
        // (View.VISIBLE for the visibility values) and titleVisible is false.
        java.lang.String viewModelSecondText = null;
        boolean viewModelTitleVisible = false;
        android.text.TextWatcher viewModelSecondWatcher = null;
        int viewModelEngineVisibility = 0;
        java.lang.String viewModelPlateText = null;
        int viewModelSecondVisibility = 0;
        java.lang.String viewModelTransmissionType = null;
        int viewModelEngineStateValue = 0;
        app.ui.binding.CarProfileBinding.SecondClickListener viewModelOnGearboxClickAndroidRunnableSecondClickListener = null;
        java.lang.String viewModelPlateNumber = null;
        androidx.databinding.ObservableInt EngineState = null;
        java.lang.String viewModelPlateHint = null;
        int viewModelGearboxVisibility = 0;
        androidx.databinding.ObservableField TextField = null;
        android.text.TextWatcher viewModelPlateNumberWatcher = null;
        app.ui.binding.CarProfileBinding.FirstClickListener viewModelOnEngineClickAndroidRunnableFirstClickListener = null;
        app.cars.viewmodel.AddCarViewModel mViewModel = this.mViewModel;
        android.text.TextWatcher viewModelPlateWatcher = null;
        java.lang.String viewModelEngineType = null;

        // 0x2003 means all, view model, or selectionIndex content. The observable is looked up and
        // registered again under id 0 on each such pass, so a new view model moves the listener to
        // its own selectionIndex, and a null one removes it.
        if ((dirtyFlags & 0x2003L) != 0) {
                // read mViewModel.selectionIndex
                EngineState = mViewModel != null ? mViewModel.selectionIndex : null;
                updateRegistration(0, EngineState);


                if (EngineState != null) {
                    // read mViewModel.selectionIndex.get()
                    viewModelEngineStateValue = EngineState.get();
                }
        }

        // The same pattern applies to plateText under id 2 with mask 0x2006. The local is a raw
        // ObservableField, so get() is cast to String.
        if ((dirtyFlags & 0x2006L) != 0) {
                // read mViewModel.plateText
                TextField = mViewModel != null ? mViewModel.plateText : null;
                updateRegistration(2, TextField);


                if (TextField != null) {
                    // read mViewModel.plateText.get()
                    viewModelPlateText = (java.lang.String) TextField.get();
                }
        }

        // Mask 0x2012 is invalidate-all, engineVisibility (0x10) or view model.
        if ((dirtyFlags & 0x2012L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.getEngineVisibility()
                    viewModelEngineVisibility = mViewModel.getEngineVisibility();
                }
        }

        // 0x2082 adds the transmissionType bit 0x80.
        if ((dirtyFlags & 0x2082L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.getTransmissionType()
                    viewModelTransmissionType = mViewModel.getTransmissionType();
                }
        }
        // 0x2202 adds the plateNumber bit 0x200.
        if ((dirtyFlags & 0x2202L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.getPlateNumber()
                    viewModelPlateNumber = mViewModel.getPlateNumber();
                }
        }
        // 0x3002 adds the secondText bit 0x1000.
        if ((dirtyFlags & 0x3002L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.getSecondText()
                    viewModelSecondText = mViewModel.getSecondText();
                }
        }

        // 0x2402 adds the secondVisibility bit 0x400.
        if ((dirtyFlags & 0x2402L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.getSecondVisibility()
                    viewModelSecondVisibility = mViewModel.getSecondVisibility();
                }
        }

        // 0x2042 adds the gearboxVisibility bit 0x40.
        if ((dirtyFlags & 0x2042L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.getGearboxVisibility()
                    viewModelGearboxVisibility = mViewModel.getGearboxVisibility();
                }
        }

        // 0x2022 adds the engineType bit 0x20.
        if ((dirtyFlags & 0x2022L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.getEngineType()
                    viewModelEngineType = mViewModel.getEngineType();
                }
        }

        // 0x2102 adds the plateNumberWatcher bit 0x100.
        if ((dirtyFlags & 0x2102L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.getPlateNumberWatcher()
                    viewModelPlateNumberWatcher = mViewModel.getPlateNumberWatcher();
                }
        }


        // The click runnables, plate watcher and plate hint have no property bit of their own.
        // They refresh only when the view model is replaced, notifies all properties, or on
        // invalidateAll.
        if ((dirtyFlags & 0x2002L) != 0) {

                if (mViewModel != null) {
                    // read mViewModel::onGearboxClick
                    viewModelOnGearboxClickAndroidRunnableSecondClickListener = (mRetryCallback == null) ? (mRetryCallback = new app.ui.binding.CarProfileBinding.SecondClickListener()) : mRetryCallback;
                    viewModelOnGearboxClickAndroidRunnableSecondClickListener.setValue(mViewModel);
                    // read mViewModel::onEngineClick
                    viewModelOnEngineClickAndroidRunnableFirstClickListener = (mRefreshCallback == null) ? (mRefreshCallback = new app.ui.binding.CarProfileBinding.FirstClickListener()) : mRefreshCallback;
                    viewModelOnEngineClickAndroidRunnableFirstClickListener.setValue(mViewModel);
                    // read mViewModel.getPlateWatcher()
                    viewModelPlateWatcher = mViewModel.getPlateWatcher();
                    // read mViewModel.getPlateHint()
                    viewModelPlateHint = mViewModel.getPlateHint();
                }
        }

        // 0x2802 adds the secondWatcher bit 0x800.
        if ((dirtyFlags & 0x2802L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.getSecondWatcher()
                    viewModelSecondWatcher = mViewModel.getSecondWatcher();
                }
        }

        // 0x200a is 0x2000 | 0x8 (titleVisible) | 0x2.
        if ((dirtyFlags & 0x200aL) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.isTitleVisible()
                    viewModelTitleVisible = mViewModel.isTitleVisible();
                }
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            // The hint goes on the TextInputLayout that wraps the field, not on plateEdit itself.
            this.titleLayout.setHint(viewModelPlateHint);
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.addOptionalTextWatcher(this.plateEdit, viewModelPlateWatcher);
            this.engineView.setOnClick(viewModelOnEngineClickAndroidRunnableFirstClickListener);
            this.gearboxView.setOnClick(viewModelOnGearboxClickAndroidRunnableSecondClickListener);
        }
        if ((dirtyFlags & 0x200aL) != 0) {
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setVisible(this.titleLayout, viewModelTitleVisible);
        }
        if ((dirtyFlags & 0x2006L) != 0) {
            // Within one pass the plate text is written before the selection index below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plateEdit, viewModelPlateText);
        }
        if ((dirtyFlags & 0x2003L) != 0) {
            // The selectionIndex value is applied to plateEdit through setSelectionIndex, after
            // its text has been set above.
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.setSelectionIndex(this.plateEdit, viewModelEngineStateValue);
        }
        if ((dirtyFlags & 0x2012L) != 0) {
            this.engineView.setVisibility(viewModelEngineVisibility);
        }
        if ((dirtyFlags & 0x2022L) != 0) {
            this.engineView.setContent(viewModelEngineType);
        }
        // Only invalidateAll sets 0x2000 without 0x2, and 0x2 alone does not match this mask. The
        // drop-down titles and secondEdit's focusable flag are therefore set on full invalidation
        // only, not when the view model changes. Each title is looked up through that view's own
        // Resources.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.engineView.setTitle(this.engineView.getResources().getString(ResourceIds.profile_car_text_engine));
            this.gearboxView.setTitle(this.gearboxView.getResources().getString(ResourceIds.profile_car_text_gearbox));
            app.cars.viewmodel.AddCarViewModel.setFocusable(this.secondEdit, true);
        }
        if ((dirtyFlags & 0x2042L) != 0) {
            this.gearboxView.setVisibility(viewModelGearboxVisibility);
        }
        if ((dirtyFlags & 0x2082L) != 0) {
            this.gearboxView.setContent(viewModelTransmissionType);
        }
        if ((dirtyFlags & 0x2102L) != 0) {
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.addOptionalTextWatcher(this.plateNumberEdit, viewModelPlateNumberWatcher);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plateNumberEdit, viewModelPlateNumber);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            // The visibility goes on the wrapping layout, so the hint and field show or hide
            // together.
            this.secondLayout.setVisibility(viewModelSecondVisibility);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters.addOptionalTextWatcher(this.secondEdit, viewModelSecondWatcher);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEdit, viewModelSecondText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
