/*
 * Binds a profile view model to a swipe-refresh screen. Setting the view model registers it and
 * its loading, fullName and email observables, and each change sets a dirty bit. executeBindings
 * later reads and clears those bits and pushes only the affected values into the refresh spinner
 * and the two text views. A pull on the refresh layout comes back through
 * _internalCallbackOnRefresh and calls the view model's onRefresh. Every read and write of
 * mDirtyFlags holds the binding's own monitor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.generated.callback.OnRefreshListener;
import app.resources.BindingIds;

import com.ralvadex.dm.lib.features.profile.viewmodel.ProfileViewModel2;

/**
 * Binding of fragment_user_profile (the generated class was missing; written from the mapper and
 * its base ProfileBinding3, the same view model as the other profile bindings): the swipe refresh
 * layout is the root ("layout/fragment_user_profile_0"), the name ("binding_1"), e-mail
 * ("binding_2"), avatar ("binding_3") and user picture icon ("binding_4") views inside it show
 * the view model's fullName, email and loading state, and a pull asks the view model to refresh.
 */
public class FragmentUserProfileBinding extends ProfileBinding3 implements OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    // dirty flags: 0x1 loading, 0x2 fullName, 0x4 email, 0x8 view model, 0x10 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five views of the inflated hierarchy into an array indexed 0 to
        // 4, which the private constructor casts to their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentUserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the local field ids 0 to 3 used by updateRegistration and onFieldChange,
        // and index 0 is the root swipe refresh layout.
        super(bindingComponent, root, 4
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (SwipeRefreshLayout) bindings[0]
                , (ImageView) bindings[4]
        );
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.avatar.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnRefresh, which does not read it.
        this.refreshListener = new OnRefreshListener(this, 1);
        // Marks every value stale, so the first executeBindings sets all views and attaches the
        // refresh listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 0x10 alone passes all three masks in
            // executeBindings, so any other bit would add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model variable is accepted; any other id returns false, which tells the
        // caller it was not set.
        if (BindingIds.viewModelId == variableId) {
            setViewModel((ProfileViewModel2) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ProfileViewModel2 viewModel) {
        // Slot 3 tracks the view model itself, so its own change notices set 0x8, which forces all
        // three values to be re-read.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change notified with allId counts; a notice for a single named property is
        // ignored here.
        if (fieldId != BindingIds.allId) {
            return false;
        }
        synchronized (this) {
            switch (localFieldId) {
                case 0:
                    mDirtyFlags |= 0x1L;
                    return true;
                case 1:
                    mDirtyFlags |= 0x2L;
                    return true;
                case 2:
                    mDirtyFlags |= 0x4L;
                    return true;
                case 3:
                    mDirtyFlags |= 0x8L;
                    return true;
                default:
                    return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change flagged while the views
            // are being written sets a fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewModel2 viewModel = this.viewModel;
        boolean loading = false;
        String fullName = null;
        String email = null;
        // Mask 0x19 covers loading, view model or invalidate-all. For example, after setViewModel
        // the flags are 0x8, which passes all three masks, while a lone fullName change (0x2)
        // passes only 0x1a. A null view model registers null in each slot and leaves the defaults
        // false and null.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableBoolean loadingField = viewModel != null ? viewModel.loading : null;
            updateRegistration(0, loadingField);
            if (loadingField != null) {
                loading = loadingField.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> nameField = viewModel != null ? viewModel.fullName : null;
            updateRegistration(1, nameField);
            if (nameField != null) {
                fullName = nameField.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<String> emailField = viewModel != null ? viewModel.email : null;
            updateRegistration(2, emailField);
            if (emailField != null) {
                email = emailField.get();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With no view model, loading stays false, so the spinner is turned off.
            this.swipeRefresh.setRefreshing(loading);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, fullName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.emailText, email);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on an invalidate-all pass, so setting a new view model
            // keeps the listener already attached.
            this.swipeRefresh.setOnRefreshListener(refreshListener);
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // The view model is read at pull time, so a pull after it is replaced goes to the new one,
        // and a pull with none set does nothing.
        ProfileViewModel2 viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onRefresh();
        }
    }
}
