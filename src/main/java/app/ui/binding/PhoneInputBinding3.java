/*
 * Binds a PhoneViewModel to an included phone number layout. It forwards a country-picker click
 * action, a text watcher, the countryPicked observable, phoneCode as the hint and countryName as
 * the error code. setViewModel and the observable callbacks set dirty bits and request a rebind.
 * executeBindings snapshots and clears them, re-reads only the fields whose bits are set, pushes
 * those values into the include and then runs it. Bit 16 is the full-rebind bit from
 * invalidateAll; every mask includes it, as well as bit 1 for the view model.
 */
package app.ui.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.cars.viewmodel.PhoneViewModel;

public class PhoneInputBinding3 extends AddGuestBinding  {
    /**
     * Three slots: the root LinearLayout at 0, the included phone input binding at 1, and the EULA
     * text view at 2, found by view id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_phone_input"}, new int[]{1},
                new int[]{LayoutIds.layout_phone_input});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.tv_eula, 2);
    }


    // one bit per observed field; the highest bit forces a full rebind
    private long mDirtyFlags = -1L;

    @NonNull
    private final PhoneNumberBinding mPhoneInput;

    @NonNull
    private final LinearLayout mRoot;

    private CountryPickerRunnable mCallbackRunnable;


    public PhoneInputBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    /*
    constructor
     */
    private PhoneInputBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 4 is the number of observed slots, 0 to 3, that onFieldChange dispatches.
        super(bindingComponent, root, 4, (TextView) bindings[2]);

        this.mPhoneInput = (PhoneNumberBinding) bindings[1];

        // Records this binding as the include's container.
        setContainedBinding(this.mPhoneInput);

        this.mRoot = (LinearLayout) bindings[0];

        this.mRoot.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /*
    setup data binding
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        // Only viewModelId is recognised; any other id returns false.
        if (BindingIds.viewModelId == variableId) {
            setViewModel((PhoneViewModel) variable);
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

        TextWatcher textWatcher;

        String phoneCode;

        int countryName;

        ObservableBoolean phoneInputFlag;

        CountryPickerRunnable countryPickerRunnable = null;

        synchronized(this) {
            // Taken and cleared under the lock, so changes made during this pass set new bits for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PhoneViewModel viewModelCondition = this.viewModel;

        textWatcher = null;

        phoneCode = null;

        countryName = 0;

        phoneInputFlag = null;

        // 31 covers bits 1, 2, 4, 8 and 16, so all reads are skipped when nothing is dirty.
        long dataBindingFlags = dirtyFlags & 31;

        if (dataBindingFlags != 0) {
            // 17 is bits 1 and 16. The runnable and watcher exist only with a non-null view model;
            // otherwise both stay null and are cleared on the include below.
            if ((dirtyFlags & 17) != 0 && viewModelCondition != null) {
                CountryPickerRunnable currentRunnable = this.mCallbackRunnable;

                if (currentRunnable == null) {
                    countryPickerRunnable = new CountryPickerRunnable();

                    this.mCallbackRunnable = countryPickerRunnable;
                }
                else {
                    countryPickerRunnable = currentRunnable;
                }

                // Returns the cached instance with its view model replaced.
                countryPickerRunnable = countryPickerRunnable.withViewModel(viewModelCondition);

                textWatcher = viewModelCondition.getPhoneWatcher();
            }

            // 19 is bits 1, 2 and 16. Re-registering slot 1 follows a replaced flag object, and
            // the observable itself, not its value, is handed to the include.
            if ((dirtyFlags & 19) != 0) {
                phoneInputFlag = viewModelCondition != null ? viewModelCondition.countryPicked : null;

                updateRegistration(1, phoneInputFlag);

                if (phoneInputFlag != null) {
                    phoneInputFlag.get();
                }
            }

            // 21 is bits 1, 4 and 16. If only phoneCode changes, dirtyFlags is 4: 4 & 17 and 4 &
            // 19 are zero, and 4 & 21 is 4, so only the hint is re-read and set, while the include
            // keeps its action and watcher.
            if ((dirtyFlags & 21) != 0) {
                ObservableField<String> phoneText = viewModelCondition != null ? viewModelCondition.phoneCode : null;

                updateRegistration(2, phoneText);

                if (phoneText != null) {
                    phoneCode = phoneText.get();
                }
            }

            // 25 is bits 1, 8 and 16; countryName stays 0 when there is no view model.
            if ((dirtyFlags & 25) != 0) {
                ObservableInt inputType = viewModelCondition != null ? viewModelCondition.countryName : null;

                updateRegistration(3, inputType);

                if (inputType != null) {
                    countryName = inputType.get();
                }
            }
        }

        // Writes come after all reads and only for dirty groups, so unchanged include properties
        // keep their earlier values.
        if ((dirtyFlags & 17) != 0) {
            this.mPhoneInput.setAction(countryPickerRunnable);
            this.mPhoneInput.setTextWatcher(textWatcher);
        }

        if ((dirtyFlags & 19) != 0) {
            this.mPhoneInput.setObservable(phoneInputFlag);
        }

        if ((dirtyFlags & 21) != 0) {
            this.mPhoneInput.setHint(phoneCode);
        }

        if ((dirtyFlags & 25) != 0) {
            this.mPhoneInput.setErrorCode(countryName);
        }

        // Runs the include's pending bindings now that its variables are set.
        ViewDataBinding.executeBindingsOn(this.mPhoneInput);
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

        if (this.mPhoneInput.hasPendingBindings()) {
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
            // Replaces all pending bits with the full-rebind bit; the include is invalidated as
            // well.
            this.mDirtyFlags = 16L;
        }

        this.mPhoneInput.invalidateAll();

        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PhoneViewModel viewModel) {
        // Slot 0 observes the view model; whole-object changes return through onChangeViewModel as
        // the same bit 1.
        updateRegistration(0, viewModel);

        this.viewModel = viewModel;

        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(BindingIds.viewModelId);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean fieldChanged = false;

        // Slots must match the updateRegistration calls; each handler marks its bit only for
        // BindingIds.allId and otherwise returns false.
        switch (localFieldId) {
        case 0:
            fieldChanged = onChangeViewModel((PhoneViewModel) object, fieldId);
            break;
        case 1:
            fieldChanged = onChangePhoneInputFlag((ObservableBoolean) object, fieldId);
            break;
        case 2:
            fieldChanged = onChangePhoneText((ObservableField) object, fieldId);
            break;
        case 3:
            fieldChanged = onChangeInputType((ObservableInt) object, fieldId);
            break;
        }

        return fieldChanged;
    }

    /*
    observing for changes
     */
    private boolean onChangeViewModel(PhoneViewModel sender, int fieldId) {
        boolean fieldChanged = false;

        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }

        return fieldChanged;
    }

    private boolean onChangePhoneInputFlag(ObservableBoolean sender, int fieldId) {
        boolean fieldChanged = false;

        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }

        return fieldChanged;
    }

    private boolean onChangePhoneText(ObservableField<String> sender, int fieldId) {
        boolean fieldChanged = false;

        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }

        return fieldChanged;
    }

    private boolean onChangeInputType(ObservableInt sender, int fieldId) {
        boolean fieldChanged = false;

        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }

        return fieldChanged;
    }

    /**
     * Country picker click action: it holds the current view model and calls openCountries when
     * run. withViewModel returns null for null, so no action gets bound.
     */
    public static class CountryPickerRunnable implements Runnable {
        private PhoneViewModel mViewModel;

        public CountryPickerRunnable withViewModel(PhoneViewModel value) {
            this.mViewModel = value;

            return value == null ? null : this;
        }

        @Override
        public void run() {
            this.mViewModel.openCountries();
        }
    }
}
