/*
 * Two-way binds two EditTexts to a UserDataViewModel: emailInput shows firstName and passwordInput
 * shows lastName. Text watchers write edits back into those fields. Bits in mDirtyFlags choose the
 * work: 1 for the lastName field (local id 0), 2 for the view model (id 1), 4 for the firstName
 * field (id 2) and 8 for a full rebind. executeBindings takes the bits under the lock and reads
 * only the values the set bits need. It then applies text, input filters and watchers under the
 * same masks.
 */
package app.ui.binding;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.ViewIds;
import app.profile.userdata.UserDataViewModel;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class LoginFormBinding extends EditTextPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // user_image has an id but no expression, so it goes to slot 3 and reaches the superclass
        // as an ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.user_image, 3);
    }

    private long mDirtyFlags = -1;

    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root container, 1 and 2 are the inputs, and 3 is the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((UserDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserDataViewModel javaLangObjectNullViewModel = viewModel;
        // These stay null when their bits are clear. Each value is applied only under the same
        // mask that read it, so an unread null never overwrites a view.
        String viewModelFirstNameGet = null;
        String viewModelLastNameGet = null;
        InputFilter[] viewModelInputFilters = null;

        if ((dirtyFlags & 15) != 0) {

            // Input filters depend only on the view model, so they are read on bit 2 or bit 8.
            if ((dirtyFlags & 10) != 0) {

                if (javaLangObjectNullViewModel != null) {
                    // read viewModel.getInputFilters()
                    viewModelInputFilters = javaLangObjectNullViewModel.getInputFilters();
                }
            }
            // Mask 11 is the lastName field, the view model or a full rebind. Example: bit 1 alone
            // rereads lastName and resets passwordInput's text, leaving filters, firstName and
            // watchers untouched.
            if ((dirtyFlags & 11) != 0) {

                // read viewModel.lastName
                ObservableField<String> viewModelLastName = ((javaLangObjectNullViewModel) != null) ? (javaLangObjectNullViewModel.lastName) : (null);

                // Moves local id 0 onto the current lastName field so that its changes arrive
                // through onFieldChange case 0.
                updateRegistration(0, viewModelLastName);

                // read viewModel.lastName.get()
                if (viewModelLastName != null) {
                    viewModelLastNameGet = viewModelLastName.get();
                }
            }
            // Mask 14 is the view model, the firstName field (bit 4) or a full rebind.
            if ((dirtyFlags & 14) != 0) {

                // read viewModel.firstName
                ObservableField<String> viewModelFirstName = ((javaLangObjectNullViewModel) != null) ? (javaLangObjectNullViewModel.firstName) : (null);

                // Local id 2 tracks the current firstName field.
                updateRegistration(2, viewModelFirstName);

                // read viewModel.firstName.get()
                if (viewModelFirstName != null) {
                    viewModelFirstNameGet = viewModelFirstName.get();
                }
            }
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelFirstNameGet);
        }
        if ((dirtyFlags & 10) != 0) {
            // Both inputs get the same filter array. A null view model passes null to both.
            BindingAdapters.setInputFilters(this.emailInput, viewModelInputFilters);
            BindingAdapters.setInputFilters(this.passwordInput, viewModelInputFilters);
        }
        // The watchers are fixed for the life of the binding, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, mUsernameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, mPasswordWatcher);
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelLastNameGet);
        }
    }

    // Inverse binding: writes the edited text back into viewModel.firstName
    private InverseBindingListener mUsernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // With a null view model or a null firstName field the edit is dropped. A set that
            // changes the value notifies the field, which marks bit 4 through onFieldChange case
            // 2.
            String viewModelFirstNameGet = TextViewBindingAdapter.getTextString(emailInput);
            UserDataViewModel viewModel = LoginFormBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            ObservableField<String> viewModelFirstName = null;
            boolean viewModelFirstNameJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {
                viewModelFirstName = viewModel.firstName;

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != null;
                if (viewModelFirstNameJavaLangObjectNull) {
                    viewModelFirstName.set(viewModelFirstNameGet);
                }
            }
        }
    };
    // Inverse binding: writes the edited text back into viewModel.lastName
    private InverseBindingListener mPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path for lastName. A changed value marks bit 1 through onFieldChange case 0.
            String viewModelLastNameGet = TextViewBindingAdapter.getTextString(passwordInput);
            UserDataViewModel viewModel = LoginFormBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            ObservableField<String> viewModelLastName = null;
            boolean viewModelLastNameJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {
                viewModelLastName = viewModel.lastName;

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != null;
                if (viewModelLastNameJavaLangObjectNull) {
                    viewModelLastName.set(viewModelLastNameGet);
                }
            }
        }
    };

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in masks 8, 10, 11, 14 and 15, so a full rebind runs every read and apply
            // step, including attaching the watchers.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable ids: lastName field, view model and firstName
        // field.
        super(bindingComponent, root, 3
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (ImageView) bindings[3], (LinearLayout) bindings[0]);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.inputContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(UserDataViewModel ViewModel) {
        // Registers local id 1 on the new view model. Ids 0 and 2 move to its fields on the next
        // executeBindings.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Case 0 receives the lastName field registered in executeBindings, and case 2
                // receives the firstName field.
                return onChangeErrorMessage((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModel((UserDataViewModel) object, fieldId);
            case 2:
                return onChangeErrorText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorMessage(ObservableField<String> errorMessage, int fieldId) {
        // A BR._all change on the object registered as id 0 marks bit 1, the lastName work. Other
        // property ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(UserDataViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeErrorText(ObservableField<String> errorText, int fieldId) {
        // Id 2 marks bit 4, which limits the next pass to firstName and emailInput's text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }
}
