/*
 * Binds a VinActivationViewModel to a VIN entry form inside a FrameLayout: a text field, a submit
 * button, an ImageView, a second Button, and a TextInputLayout found by view id. Text flows both
 * ways. executeBindings copies the model's getVin() value into the field, and a text watcher
 * writes each edit back into that same observable. Five observables are tracked under local ids 0
 * to 4, each mapped to one bit of mDirtyFlags. The enabled states, the second button's visibility
 * and three click runnables are recomputed only when their own bit, the model bit or the
 * full-rebind bit is set. Input filters and the watcher are installed only on a full rebind.
 */
package app.ui.binding;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.ViewIds;
import app.cars.viewmodel.VinActivationViewModel;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.google.android.material.textfield.TextInputLayout;

public class InputFieldBinding3 extends TextInputBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Lets mapBindings place the view with id inputLayout into slot 5 of its result array.
        sViewsWithIds.put(ViewIds.inputLayout, 5);
    }
    // views
    private final FrameLayout mboundView0;
    private final ImageView mboundView3;
    private final Button mboundView4;
    // variables
    private ValidateVinListener mCallViewModelSubmitAndroidViewViewOnClickListener;
    private ClearVinListener mCallViewModelOpenVinScannerAndroidViewViewOnClickListener;
    private RefreshVinListener mCallViewModelCheckCachedVinAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vin
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            // localize variables for thread safety
            // viewModel
            VinActivationViewModel viewModel = textInputViewModel;
            // viewModel.vin != null
            boolean viewModelVinJavaLangObjectNull = false;
            // viewModel.vin
            ObservableField<String> viewModelVin = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVin = viewModel.getVin();


                viewModelVinJavaLangObjectNull = (viewModelVin) != (null);
                if (viewModelVinJavaLangObjectNull) {




                    viewModelVin.set(callbackArg_0);
                }
            }
        }
    };
    // one bit per observed value, 0x20 requests a full rebind
    private long mDirtyFlags = -1L;

    public InputFieldBinding3(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the FrameLayout root, 1 the input field, 2 the submit button, 3 the
        // ImageView, 4 the second Button and 5 the TextInputLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InputFieldBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable ids, matching cases 0 to 4 in onFieldChange.
        // Slots 2, 1 and 5 become the base class's submitButton, inputField and layout fields.
        super(bindingComponent, root, 5
            , (Button) bindings[2]
            , (EditText) bindings[1]
            , (TextInputLayout) bindings[5]
            );

        this.submitButton.setTag(null);
        this.inputField.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x20, which is the only bit that installs the input filters and
        // the text watcher.
        invalidateAll();
    }
    /**
     * Returns true if one of the variable has changed since the last rebind call.
     * @return true if one of the variable has changed since the last rebind call.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Rebinds all the variables.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (BindingIds.viewModelId == variableId) {
                setViewModel((VinActivationViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(VinActivationViewModel ViewModel) {
        // Observes the model itself as local id 2, so an allId notification on it sets 0x4 through
        // onChangeViewModel. Bit 0x4 alone re-reads every observable and rebuilds the click
        // runnables, but it does not reinstall the filters or the watcher.
        updateRegistration(2, ViewModel);
        this.textInputViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    /**
     * Called when a variable field has changed.
     *
     * @param object    The bindable object that has a field changed.
     * @param localFieldId The local field ID from the bindable object corresponding to the field
     *                     mapping in BR. localFieldId is often different from fieldId and is not
     *                     the id that the view system will keep track of.
     * @param fieldId   The broadcast BR id of the field.
     * @return true if the UI containing this field should be refreshed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to one bit: 0 is vinLocked (0x1), 1 getVinEditable (0x2), 2 the model
        // (0x4), 3 getVinValid (0x8) and 4 getVin (0x10). Every handler sets its bit only for
        // BindingIds.allId and otherwise returns false, which leaves the UI untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeTextInputViewModelValid((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTextInputViewModelLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((VinActivationViewModel) object, fieldId);
            case 3 :
                return onChangeTextInputViewModelEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTextInputViewModelVin((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextInputViewModelValid(ObservableBoolean TextInputViewModelValid, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextInputViewModelLoading(ObservableBoolean TextInputViewModelLoading, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(VinActivationViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextInputViewModelEnabled(ObservableBoolean TextInputViewModelEnabled, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextInputViewModelVin(ObservableField<String> TextInputViewModelVin, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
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
            // The flags are snapshotted and cleared under the lock, so changes made during this
            // pass schedule another one.
            mDirtyFlags = 0;
        }
        ClearVinListener textInputViewModelOpenVinScannerAndroidViewViewOnClickListener = null;
        ValidateVinListener viewModelSubmitAndroidViewViewOnClickListener = null;
        RefreshVinListener textInputViewModelCheckCachedVinAndroidViewViewOnClickListener = null;
        ObservableBoolean textInputViewModelEnabled = null;
        ObservableBoolean textInputViewModelLoading = null;
        VinActivationViewModel textInputViewModel = this.textInputViewModel;
        boolean textInputViewModelEnabledGet = false;
        boolean textInputViewModelLoadingGet = false;
        java.lang.String textInputViewModelVinGet = null;
        ObservableField<String> textInputViewModelVin = null;
        InputFilter[] textInputViewModelVinFilters = null;
        ObservableBoolean textInputViewModelValid = null;
        boolean textInputViewModelValidGet = false;


        // 0x24 is the model bit or a full rebind. Each of the three runnables is created once,
        // cached in its field and re-pointed at the current model by withViewModel. With a null
        // model all three stay null, and the views get no click action.
        if ((dirtyFlags & 0x24L) != 0) {
                if (textInputViewModel != null) {
                    // read textInputViewModel.openVinScanner()
                    textInputViewModelOpenVinScannerAndroidViewViewOnClickListener = (((mCallViewModelOpenVinScannerAndroidViewViewOnClickListener == null) ? (mCallViewModelOpenVinScannerAndroidViewViewOnClickListener = new ClearVinListener()) : mCallViewModelOpenVinScannerAndroidViewViewOnClickListener).withViewModel(textInputViewModel));
                }
                if (textInputViewModel != null) {
                    // read viewModel::submit
                    viewModelSubmitAndroidViewViewOnClickListener = (((mCallViewModelSubmitAndroidViewViewOnClickListener == null) ? (mCallViewModelSubmitAndroidViewViewOnClickListener = new ValidateVinListener()) : mCallViewModelSubmitAndroidViewViewOnClickListener).withViewModel(textInputViewModel));
                }
                if (textInputViewModel != null) {
                    // read textInputViewModel.checkCachedVin()
                    textInputViewModelCheckCachedVinAndroidViewViewOnClickListener = (((mCallViewModelCheckCachedVinAndroidViewViewOnClickListener == null) ? (mCallViewModelCheckCachedVinAndroidViewViewOnClickListener = new RefreshVinListener()) : mCallViewModelCheckCachedVinAndroidViewViewOnClickListener).withViewModel(textInputViewModel));
                }
        }
        // 0x2c adds getVinValid's bit 0x8. Its value, which is false when the model or the
        // observable is null, drives submitButton's enabled state.
        if ((dirtyFlags & 0x2cL) != 0) {
                if (textInputViewModel != null) {
                    // read textInputViewModel.getEnabled()
                    textInputViewModelEnabled = ((textInputViewModel).getVinValid());
                }
                // Registering on each pass moves local id 3 onto the current model's observable. A
                // null argument drops the observation.
                updateRegistration(3, textInputViewModelEnabled);


                if (textInputViewModelEnabled != null) {
                    // read textInputViewModel.getEnabled().get()
                    textInputViewModelEnabledGet = textInputViewModelEnabled.get();
                }
        }
        // 0x34 adds getVin's bit 0x10. With no model or a null observable, the field text is set
        // to null.
        if ((dirtyFlags & 0x34L) != 0) {
                if (textInputViewModel != null) {
                    // read textInputViewModel.getVin()
                    textInputViewModelVin = ((textInputViewModel).getVin());
                }
                updateRegistration(4, textInputViewModelVin);


                if (textInputViewModelVin != null) {
                    // read textInputViewModel.getVin().get()
                    textInputViewModelVinGet = textInputViewModelVin.get();
                }
        }
        // 0x25 adds vinLocked's bit 0x1. Its value decides whether mboundView4 is visible.
        if ((dirtyFlags & 0x25L) != 0) {
                if (textInputViewModel != null) {
                    // read textInputViewModel.valid
                    textInputViewModelValid = textInputViewModel.vinLocked;
                }
                updateRegistration(0, textInputViewModelValid);


                if (textInputViewModelValid != null) {
                    // read textInputViewModel.valid.get()
                    textInputViewModelValidGet = textInputViewModelValid.get();
                }
        }
        // 0x26 adds getVinEditable's bit 0x2. Its value sets inputField's enabled state, so a null
        // model leaves the field disabled.
        if ((dirtyFlags & 0x26L) != 0) {
                if (textInputViewModel != null) {
                    // read textInputViewModel.getLoading()
                    textInputViewModelLoading = ((textInputViewModel).getVinEditable());
                }
                updateRegistration(1, textInputViewModelLoading);


                if (textInputViewModelLoading != null) {
                    // read textInputViewModel.getLoading().get()
                    textInputViewModelLoadingGet = textInputViewModelLoading.get();
                }
        }

        // createVinFilters is static and needs no model, so the filters are built only on a full
        // rebind and not when the model changes.
        if ((dirtyFlags & 0x20L) != 0) {
                // read VinActivationViewModel.createVinFilters()
                textInputViewModelVinFilters = VinActivationViewModel.createVinFilters();
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Example: after setViewModel, dirtyFlags is 0x4. Since 0x4 & 0x2c is nonzero, the
            // button's enabled state comes from getVinValid().get(). Since 0x4 & 0x20 is zero, the
            // filters stay as already installed.
            this.submitButton.setEnabled(textInputViewModelEnabledGet);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // submitButton runs submit through ValidateVinListener, the ImageView runs
            // openVinScanner through ClearVinListener, and mboundView4 also runs submit, through
            // RefreshVinListener.
            BindingAdapters.setOnClickRunnable(this.submitButton, viewModelSubmitAndroidViewViewOnClickListener);
            BindingAdapters.setOnClickRunnable(this.mboundView3, textInputViewModelOpenVinScannerAndroidViewViewOnClickListener);
            BindingAdapters.setOnClickRunnable(this.mboundView4, textInputViewModelCheckCachedVinAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.inputField, textInputViewModelVinGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapters.setInputFilters(this.inputField, textInputViewModelVinFilters);
            // Installs a TextWatcher whose only callback is the inverse listener. On the first
            // full rebind this comes after the setText above, so the initial text is not written
            // back through the listener.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.inputField.setEnabled(textInputViewModelLoadingGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            BindingAdapters.setVisible(this.mboundView4, textInputViewModelValidGet);
        }
    }
    // Listener Stub Implementations
    public static class ClearVinListener implements Runnable {
        private VinActivationViewModel value;
        /**
         * Re-points this cached instance at the model and returns it. For a null model it returns
         * null, so no click action is installed.
         */
        public ClearVinListener withViewModel(VinActivationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.openVinScanner();
        }
    }
    /**
     * Runs submit on the model, the same action as ValidateVinListener. This one is attached to
     * mboundView4.
     */
    public static class RefreshVinListener implements Runnable {
        private VinActivationViewModel value;
        public RefreshVinListener withViewModel(VinActivationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.submit();
        }
    }
    public static class ValidateVinListener implements Runnable {
        private VinActivationViewModel value;
        public ValidateVinListener withViewModel(VinActivationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.submit();
        }
    }
}
