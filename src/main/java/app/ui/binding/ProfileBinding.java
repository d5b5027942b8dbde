/*
 * Binds a ProfileViewModel to a settings screen: a profile group with photo, user name and phone
 * number, a version label, and two included icon-text rows for registering and changing the PIN.
 * Setters and observable callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-reads just the view-model fields
 * whose bits are set and updates the matching views. The userVerify flag switches which rows are
 * visible. The included rows get their static text and icons on the full pass and are flushed at
 * the end of every pass.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.inbox.settings.ProfileViewModel;

/**
 * Extends ImageViewModelBinding, which supplies the imageView and mViewModel members used below.
 */
public class ProfileBinding extends ImageViewModelBinding  {

    // listeners
    private ChangePinAction changePinAction;
    private RegisterAction registerAction;
    private OpenProfileAction openProfileAction;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with the full-pass bit
     * 0x40.
     */
    private long dirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Ten binding slots; slot 1, the container, holds two copies of layout_info_row, bound
        // into slots 7 and 8.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(1,
                new String[] {"layout_info_row", "layout_info_row"},
                new int[] {7, 8},
                new int[] {LayoutIds.layout_info_row, LayoutIds.layout_info_row});
        viewsWithIds = new SparseIntArray();
        // settingsContainer has no binding expressions and is only looked up by id, into slot 9.
        viewsWithIds.put(ViewIds.settingsContainer, 9);
    }
    private final ScrollView scrollView;
    private final LinearLayout container;
    /**
     * The two included rows are child bindings with their own dirty state; this class forwards
     * invalidation, pending checks and execution to them.
     */
    private final IconTextBaseBinding registerRow;
    private final IconTextBaseBinding changePinRow;
    private final LinearLayout profileGroup;
    private final TextView userNameView;
    private final TextView phoneNumberView;
    private final TextView versionView;
    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 scrollView, 1 container, 2 profileGroup, 3 imageView, 4 userNameView, 5
        // phoneNumberView, 6 versionView, 7 registerRow, 8 changePinRow, 9 settings container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local fields: userVerify 0, placeHolder 1, the view model 2, userName 3,
        // photo 4, phoneNumber 5.
        super(bindingComponent, root, 6
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[9]
            );
        imageView.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        container = (LinearLayout) bindings[1];
        container.setTag(null);
        registerRow = (IconTextBaseBinding) bindings[7];
        // Marks each included row as contained in this binding, so its rebind requests go through
        // this binding.
        setContainedBinding(registerRow);
        changePinRow = (IconTextBaseBinding) bindings[8];
        setContainedBinding(changePinRow);
        profileGroup = (LinearLayout) bindings[2];
        profileGroup.setTag(null);
        userNameView = (TextView) bindings[4];
        userNameView.setTag(null);
        phoneNumberView = (TextView) bindings[5];
        phoneNumberView.setTag(null);
        versionView = (TextView) bindings[6];
        versionView.setTag(null);
        setRootTag(root);
        // Requests the first full pass, so every view, the included rows as well, gets set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 alone; every mask below (0x44, 0x45, 0x56, 0x4c, 0x64, 0x7f)
                // includes it, so the full pass refreshes everything.
                dirtyFlags = 0x40L;
        }
        // The included rows are invalidated too, since their dirty flags are separate from this
        // one.
        registerRow.invalidateAll();
        changePinRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included row also counts, so a caller checking this binding sees
        // the whole screen's state.
        if (registerRow.hasPendingBindings()) {
            return true;
        }
        if (changePinRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only BindingIds.viewModelId, which is routed to setProfile; other ids return
        // false.
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setProfile((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfile(ProfileViewModel Profile) {
        // Registers the view model as local field 2 and sets 0x4, which is part of every field
        // mask, so the next pass re-reads all of its fields and rebinds the actions.
        updateRegistration(2, Profile);
        this.mViewModel = Profile;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserVerifyChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onPlaceHolderChanged((ObservableField<Drawable>) object, fieldId);
            case 2 :
                return onProfileChanged((ProfileViewModel) object, fieldId);
            case 3 :
                return onUserNameChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onPhotoChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onPhoneNumberChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onUserVerifyChanged(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case BindingIds.allId:
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onPlaceHolderChanged(ObservableField<Drawable> object, int fieldId) {
        switch (fieldId) {
            case BindingIds.allId:
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onProfileChanged(ProfileViewModel object, int fieldId) {
        switch (fieldId) {
            case BindingIds.allId:
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onPhotoChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case BindingIds.allId:
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onUserNameChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case BindingIds.allId:
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onPhoneNumberChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case BindingIds.allId:
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; any change during this pass sets new bits for a later
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        ProfileViewModel viewModel = mViewModel;
        // viewModel.userVerify ? View.VISIBLE : View.GONE
        int viewModelUserVerifyViewVISIBLEViewGONE = 0;
        ChangePinAction viewModelChangePinAction = null;
        OpenProfileAction viewModelOpenProfileAction = null;
        // viewModel.getVersion()
        String viewModelGetVersion = null;
        RegisterAction viewModelRegisterAction = null;
        // viewModel.userVerify ? View.GONE : View.VISIBLE
        int viewModelUserVerifyViewGONEViewVISIBLE = 0;
        Drawable viewModelPlaceHolder = null;
        String viewModelPhotoUrl = null;
        String viewModelUserName = null;
        String viewModelPhoneNumber = null;

        // 0x7f is the union of the seven flags; with none set, only the included rows are flushed
        // at the end.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x44 is the view-model or full-pass mask: the version text and the three click
            // actions are rebuilt. A null view model leaves them null, and null is what gets
            // passed to the setters below.
            if ((dirtyFlags & 0x44L) != 0 && viewModel != null) {
                viewModelGetVersion = viewModel.getVersion();
                if (changePinAction == null) {
                    changePinAction = new ChangePinAction();
                }
                viewModelChangePinAction = changePinAction.bind(viewModel);
                if (registerAction == null) {
                    registerAction = new RegisterAction();
                }
                viewModelRegisterAction = registerAction.bind(viewModel);
                if (openProfileAction == null) {
                    openProfileAction = new OpenProfileAction();
                }
                viewModelOpenProfileAction = openProfileAction.bind(viewModel);
            }
            // 0x45 also covers userVerify, so toggling it (0x1) recomputes visibility without
            // rebinding actions or text.
            if ((dirtyFlags & 0x45L) != 0) {
                ObservableBoolean viewModelUserVerify = null;
                if (viewModel != null) {
                    viewModelUserVerify = viewModel.userVerify;
                }
                // Re-registering local field 0 on the current userVerify object keeps the observer
                // on the current view model's field, even after the view model is replaced.
                updateRegistration(0, viewModelUserVerify);

                // A null view model or field counts as false here.
                boolean viewModelUserVerifyGet = false;
                if (viewModelUserVerify != null) {
                    viewModelUserVerifyGet = viewModelUserVerify.get();
                }
                if((dirtyFlags & 0x45L) != 0) {
                    if(viewModelUserVerifyGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // Worked example: userVerify true gives registerRow GONE and changePinRow plus
                // profileGroup VISIBLE; false or missing gives the reverse.
                viewModelUserVerifyViewGONEViewVISIBLE = viewModelUserVerifyGet ? View.GONE : View.VISIBLE;
                viewModelUserVerifyViewVISIBLEViewGONE = viewModelUserVerifyGet ? View.VISIBLE : View.GONE;
            }
            // 0x56 joins placeHolder, photo, view model and full pass, so a change to either the
            // photo or the placeholder re-reads both, since the image loader takes the pair.
            if ((dirtyFlags & 0x56L) != 0) {
                ObservableField<Drawable> viewModelPlaceHolderField = null;
                ObservableField<String> viewModelPhotoField = null;
                if (viewModel != null) {
                    viewModelPlaceHolderField = viewModel.placeHolder;
                    viewModelPhotoField = viewModel.photo;
                }
                // Registers placeHolder as field 1 and photo as field 4, matching the cases in
                // onFieldChange.
                updateRegistration(1, viewModelPlaceHolderField);
                updateRegistration(4, viewModelPhotoField);

                if (viewModelPlaceHolderField != null) {
                    viewModelPlaceHolder = viewModelPlaceHolderField.get();
                }
                if (viewModelPhotoField != null) {
                    viewModelPhotoUrl = viewModelPhotoField.get();
                }
            }
            // 0x4c: user name, view model or full pass.
            if ((dirtyFlags & 0x4cL) != 0) {
                ObservableField<String> viewModelUserNameField = null;
                if (viewModel != null) {
                    viewModelUserNameField = viewModel.userName;
                }
                updateRegistration(3, viewModelUserNameField);

                if (viewModelUserNameField != null) {
                    viewModelUserName = viewModelUserNameField.get();
                }
            }
            // 0x64: phone number, view model or full pass.
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> viewModelPhoneNumberField = null;
                if (viewModel != null) {
                    viewModelPhoneNumberField = viewModel.phoneNumber;
                }
                updateRegistration(5, viewModelPhoneNumberField);

                if (viewModelPhoneNumberField != null) {
                    viewModelPhoneNumber = viewModelPhoneNumberField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x56L) != 0) {
            // Loads the photo URL into imageView with the placeholder drawable; both values may be
            // null when the view model or its fields are absent.
            BindingAdapters.loadImageUrlWithPlaceholder(this.imageView, viewModelPhotoUrl, viewModelPlaceHolder);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.registerRow.getRoot().setVisibility(viewModelUserVerifyViewGONEViewVISIBLE);
            this.changePinRow.getRoot().setVisibility(viewModelUserVerifyViewVISIBLEViewGONE);
            this.profileGroup.setVisibility(viewModelUserVerifyViewVISIBLEViewGONE);
        }
        // Static row text and icons come from resources and are set only on the full pass, since
        // nothing observed changes them.
        if ((dirtyFlags & 0x40L) != 0) {
            this.registerRow.setText(this.getRoot().getResources().getString(ResourceIds.settings_register));
            this.registerRow.setIcon(ViewDataBinding.getDrawableFromResource(this.getRoot(), DrawableIds.ic_register));
            this.changePinRow.setText(this.getRoot().getResources().getString(ResourceIds.settings_change_pin));
            this.changePinRow.setIcon(ViewDataBinding.getDrawableFromResource(this.getRoot(), DrawableIds.ic_pin_change));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.registerRow.setClickAction(viewModelRegisterAction);
            this.changePinRow.setClickAction(viewModelChangePinAction);
            // Tapping the profile group runs openProfile on the bound view model.
            BindingAdapters.setOnClickRunnable(this.profileGroup, viewModelOpenProfileAction);
            // The version is read once per view-model or full pass and is not observed.
            TextViewBindingAdapter.setText(this.versionView, viewModelGetVersion);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            TextViewBindingAdapter.setText(this.userNameView, viewModelUserName);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.phoneNumberView, viewModelPhoneNumber);
        }
        // Flushes the included rows now, so values just set on them are applied in this same pass.
        ViewDataBinding.executeBindingsOn(this.registerRow);
        ViewDataBinding.executeBindingsOn(this.changePinRow);
    }
    // callback impls
    public static class ChangePinAction implements Runnable {
        private ProfileViewModel value;
        @Override
        public void run() {
            // Attached to changePinRow; runs changePin on the view model given to bind.
            this.value.changePin();
        }
        public ChangePinAction bind(ProfileViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the row's click action null.
            if(value == null)  {
                return null;
            }
            return this;
        }
    }
    // callback impls
    public static class RegisterAction implements Runnable {
        private ProfileViewModel value;
        @Override
        public void run() {
            // Attached to registerRow; calls register on the bound view model.
            this.value.register();
        }
        public RegisterAction bind(ProfileViewModel value) {
            this.value = value;
            if(value == null)  {
                return null;
            }
            return this;
        }
    }
    // callback impls
    public static class OpenProfileAction implements Runnable {
        private ProfileViewModel value;
        @Override
        public void run() {
            this.value.openProfile();
        }
        public OpenProfileAction bind(ProfileViewModel value) {
            this.value = value;
            if(value == null)  {
                return null;
            }
            return this;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.userVerify
        flag 1 (0x2L): viewModel.placeHolder
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.userName
        flag 4 (0x10L): viewModel.photo
        flag 5 (0x20L): viewModel.phoneNumber
        flag 6 (0x40L): null
        flags 7-10 (0x80L-0x400L): branches of viewModel.userVerify.get()
    flag mapping end*/
}
