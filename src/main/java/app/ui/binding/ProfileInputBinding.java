package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.features.profile.viewmodel.ProfileViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds a ProfileViewModel's emailField to the email field in both directions.
 */
public class ProfileInputBinding extends UserEmailEditBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the text input layout is found by id. It goes in slot 2 of the 3-slot bindings
        // array.
        sViewsWithIds.put(ViewIds.inputLayout, 2);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * Starts at -1 so the first pass sets the text and also attaches the text watcher.
     */
    private long mDirtyFlags = -1L;

    public ProfileInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observable slots are the view model (0) and its emailField (1).
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            , (TextInputLayout) bindings[2]
            );
        this.emailField.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the "all" bit. It triggers the text update and attaches the text
                // watcher again.
                mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setUser((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(ProfileViewModel User) {
        updateRegistration(0, User);
        this.user = User;
        synchronized(this) {
            // A new view model marks the text dirty. The emailField listener is moved to it on the
            // next pass.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProfileChanged((ProfileViewModel) object, fieldId);
            case 1 :
                return onInputValueChanged((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onProfileChanged(ProfileViewModel object, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onInputValueChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 2;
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
            mDirtyFlags = 0;
        }
        ProfileViewModel user = this.user;
        // 0x7 covers the view model (0x1), emailField (0x2) and all (0x4). Any of these refreshes
        // the field text.
        long inputDirtyFlags = dirtyFlags & 0x7L;
        String userInputValueGet = null;

        if (inputDirtyFlags != 0L) {
            ObservableField<String> userInputValue = null;
            if (user != null) {
                userInputValue = user.emailField;
            }
            // Registering on every pass keeps the listener on the current emailField. A null value
            // removes the listener.
            updateRegistration(1, userInputValue);

            if (userInputValue != null) {
                userInputValueGet = userInputValue.get();
            }
        }
        if (inputDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.emailField, userInputValueGet);
        }
        // The watcher is attached only on a full invalidation. Ordinary changes do not attach
        // another watcher on top of it.
        if ((dirtyFlags & 0x4L) != 0L) {
            // two-way binding: typed text flows back into user.emailField
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, mInputListener);
        }
    }

    private InverseBindingListener mInputListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Copies the typed text into the current view model's emailField. If there is no view
            // model or no emailField, the text is not stored.
            String valueText = TextViewBindingAdapter.getTextString(emailField);
            ProfileViewModel oldUser1 = user;
            if (oldUser1 != null) {
                ObservableField<String> oldUserInputValue = oldUser1.emailField;
                if (oldUserInputValue != null) {
                    oldUserInputValue.set(valueText);
                }
            }
        }
    };
}
