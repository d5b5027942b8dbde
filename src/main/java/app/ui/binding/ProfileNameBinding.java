/*
 * Keeps two name inputs and a profile view model in step in both directions. setViewModel and the
 * observers registered in executeBindings set bits in mDirtyFlags, and requestRebind later runs
 * executeBindings, which takes those bits and rebinds only the affected views. Text typed into an
 * input reaches the view model through the two InverseBindingListener watchers. The watchers are
 * attached only on a full refresh, so the constructor's invalidateAll is what first connects them.
 */
package app.ui.binding;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.profile.viewmodel.ProfileViewModel;
import com.google.android.material.textfield.TextInputLayout;

public class ProfileNameBinding extends UserNameEditBinding {


    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag: the two text input layouts land in slots 3 and 4, next to the root in 0 and the inputs
     * in 1 and 2.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(ViewIds.inputLayoutName, 3);
        viewIds.put(ViewIds.inputLayoutLastName, 4);
    }

    // ui
    private final LinearLayout rootLayout;
    // end ui

    // listeners

    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        // Runs on each text edit of the first input and writes the text into firstNameField. That
        // set fires the observer registered at field id 0, so onChangeName marks 0x1 and a rebind
        // writes the same text back, which setText ignores when the text is unchanged. With no
        // view model or field, the edit stays only in the view.
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(firstNameInput);
            ProfileViewModel viewModel = ProfileNameBinding.this.viewModel;
            if (viewModel != null) {

                ObservableField<String> viewModelName = viewModel.firstNameField;
                if (viewModelName != null) {
                    viewModelName.set(name);
                }
            }
        }
    };
    private InverseBindingListener lastNameWatcher = new InverseBindingListener() {
        // Mirrors the first-name watcher for the last name. Its write comes back through field id
        // 2 and dirty bit 0x4.
        @Override
        public void onChange() {
            String lastName = TextViewBindingAdapter.getTextString(lastNameInput);
            ProfileViewModel viewModel = ProfileNameBinding.this.viewModel;
            if (viewModel != null) {

                ObservableField<String> viewModelLastName = viewModel.lastNameField;
                if (viewModelLastName != null) {
                    viewModelLastName.set(lastName);
                }
            }
        }
    };

    // end listeners

    private long mDirtyFlags = -1L;

    public ProfileNameBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Here 5 is the size of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ProfileNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 3 is the number of observable local field ids: 0 for the first name, 1 for the view
        // model and 2 for the last name, matching the onFieldChange cases.
        super(bindingComponent, root, 3,
                (android.widget.EditText) bindings[2],
                (android.widget.EditText) bindings[1],
                (com.google.android.material.textfield.TextInputLayout) bindings[4],
                (com.google.android.material.textfield.TextInputLayout) bindings[3]
        );
        // Clears the tags mapBindings used to locate these views.
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x8 so the first pass binds text and filters and attaches both
        // watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // The dirty bits are 0x1 for firstNameField, 0x2 for the view model, 0x4 for
            // lastNameField and 0x8 for a full refresh. Assigning rather than OR-ing is enough,
            // because 0x8 is inside every mask executeBindings tests.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeProfile((ProfileViewModel) object, fieldId);
            case 2:
                return onChangeLastName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeName(ObservableField<String> name, int fieldId) {
        // Only allId counts, which is the id ObservableField.set notifies with; any other property
        // id is ignored.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProfile(ProfileViewModel profile, int fieldId) {
        // A property notification from the view model counts only when it is allId; specific
        // property ids leave the bindings untouched.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLastName(ObservableField<String> lastName, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id reports false.
        if (BindingIds.viewModelId == variableId) {
            setViewModel((ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel ViewModel) {
        // Registering at id 1 replaces the previously observed view model, so its notifications
        // stop marking this binding.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        // Bit 0x2 lies in every value mask, so the next pass re-reads both fields and reapplies
        // the filters.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change arriving during the pass sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = null;
        android.text.InputFilter[] nameFiltersInputFilterArray = null;
        java.lang.String lastName = null;

        // 0xf is any bit at all.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8, 0x2 and 0x1. For example, a firstNameField change sets only 0x1, which
            // matches 0xb but not 0xa or 0xe, so only the first input's text is rebound.
            if ((dirtyFlags & 0xbL) != 0) {
                ObservableField<String> viewModelName = null;

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.firstNameField;
                }
                // Re-registers on every re-read: a new field instance replaces the old one, and
                // null stops observing.
                updateRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    name = viewModelName.get();
                }
            }
            // 0xa is 0x8 and 0x2, since the filters depend only on the view model and a full
            // refresh.
            if ((dirtyFlags & 0xaL) != 0) {
                // ProfileViewModel gives no name filters: the inputs keep none
                nameFiltersInputFilterArray = new android.text.InputFilter[0];
            }
            // 0xe is 0x8, 0x4 and 0x2 for the last name.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> viewModelLastName = null;

                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.lastNameField;
                }
                updateRegistration(2, viewModelLastName);


                if (viewModelLastName != null) {
                    // read viewModel.lastName.get()
                    lastName = viewModelLastName.get();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.firstNameInput, name);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setInputFilters(this.firstNameInput, nameFiltersInputFilterArray);
            BindingAdapters.setInputFilters(this.lastNameInput, nameFiltersInputFilterArray);
        }
        // Watchers attach only under 0x8, so only after invalidateAll, and setTextWatcher swaps
        // out any previously attached watcher.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, lastNameWatcher);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.lastNameInput, lastName);
        }
    }
}
