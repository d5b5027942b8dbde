/*
 * Binds an InputValidationViewModel to one TextInputEditText inside a LinearLayout, in both
 * directions. The change callbacks and setViewModel set bits in dirtyFlags under the object's
 * lock. executeBindings takes and clears those bits, reads input type, max length, hint and text
 * from the view model, and pushes only the values whose bits were set. Bit 0x1 marks the observed
 * text field, 0x2 the view model, and 0x4 a full rebind, which also attaches textListener so that
 * user edits flow back into the view model's field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.ui.base2.InputValidationViewModel;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.google.android.material.textfield.TextInputEditText;

public class InputFieldBinding extends PlainBinding {
    private static final ViewDataBinding.IncludedLayouts bindingsIncludes = null;
    private static final SparseIntArray viewIdMap = null;
    private long dirtyFlags = -1;
    private final com.google.android.material.textfield.TextInputEditText inputField;
    private final LinearLayout rootLayout;

    public InputFieldBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the two tagged views into an array, with index 0 the root layout
        // and index 1 the input field, which the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, bindingsIncludes, viewIdMap));
    }

    private InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        {
            // Clears the tag that mapBindings used to locate this view, so it no longer carries a
            // binding marker.
            this.rootLayout.setTag(null);
        }
        this.inputField = (TextInputEditText) bindings[1];
        {
            this.inputField.setTag(null);
        }
        setRootTag(root);
        // Schedules the first full pass, which is the only point where the text watcher gets
        // installed.
        invalidateAll();
    }

    /**
     * Only a whole-object notification (allId) counts. Any other field id returns false, so no
     * rebind is requested for it.
     */
    private boolean onChangeInputText(ObservableField<String> observableString, int fieldId) {
        if (fieldId != BindingIds.allId) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        return true;
    }

    private boolean onChangeViewModel(InputValidationViewModel object, int fieldId) {
        if (fieldId != BindingIds.allId) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 for the text field and 1
        // for the view model. Any other slot is ignored.
        switch(localFieldId) {
            case 0 :
                return onChangeInputText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((InputValidationViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x4. That bit lies
            // inside every mask executeBindings tests (0x7, 0x6, 0x4), so every property is
            // rebound.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((InputValidationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(InputValidationViewModel viewModel) {
        // Slot 1 routes the view model's notifications to onChangeViewModel through onFieldChange.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives while
        // binding runs therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int inputFieldType = 0;
        int loginFragment = 0;
        ObservableField<String> inputFieldInputField = null;
        InputValidationViewModel viewModel = this.viewModel;
        String inputFieldInputFieldGet = null;
        java.lang.String viewModelTitle = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // Input type, max length and title are read only for a view-model or full-rebind
            // change. With a null view model, the defaults 0, 0 and null are pushed.
            if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
                inputFieldType = viewModel.getInputType();
                loginFragment = viewModel.getLayoutId();
                viewModelTitle = viewModel.getTitle();
            }
            if (viewModel != null) {
                inputFieldInputField = viewModel.getInputField();
            }
            // Re-registers slot 0 on every pass so that observation follows whichever field the
            // current view model returns.
            updateRegistration(0, inputFieldInputField);
            if (inputFieldInputField != null) {
                inputFieldInputFieldGet = inputFieldInputField.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a text-only change leaves dirtyFlags at 0x1, and 0x1 & 0x6 is 0, so this
            // block is skipped and only setText below runs.
            BindingAdapters.setInputTypeValue(this.inputField, inputFieldType);
            TextViewBindingAdapter.setMaxLength(this.inputField, loginFragment);
            this.inputField.setHint(viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, inputFieldInputFieldGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind (0x4), so the watcher is attached once and not on every
            // text change.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textListener);
        }
    }
    // Writes the edited text back into the view model's observable field.
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text as the user currently sees it in the field.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            InputValidationViewModel viewModel = InputFieldBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> inputFieldField = null;
                inputFieldField = viewModel.getInputField();
                // If either the view model or its field is null, the edit is dropped without
                // writing anything.
                if (inputFieldField != null) {
                    inputFieldField.set(callbackArg_0);
                }
            }
        }
    };
}
