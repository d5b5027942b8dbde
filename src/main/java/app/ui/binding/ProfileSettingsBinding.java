/*
 * Binds a ProfileViewModel to a profile settings screen: a photo with a placeholder, the user
 * name, the phone number, a version text, four included icon-and-text rows and a tappable
 * container. The view model's observable fields report changes through onFieldChange, which sets
 * one bit each in dirtyFlags. setViewModel and invalidateAll also set bits and request a rebind.
 * executeBindings later takes and clears the mask, reads only the view-model fields whose bits are
 * set, writes them into the views, then runs the included rows' bindings. Clicks go through five
 * small Runnable classes that are cached per binding and pointed at the current view model.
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

import app.inbox.settings.ProfileViewModel;
import app.resources.BR;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class ProfileSettingsBinding extends ImageCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click handlers are created lazily in executeBindings and reused on later passes; each pass
     * only re-points them at the current view model.
     */
    private OpenProofOfOwnerAction proofOfOwnerAction;
    private OpenMembershipAction membershipAction;
    private ChangePinAction changePinAction;
    private RegisterAction registerAction;
    private OpenProfileAction openProfileAction;
    // bit mask of the observables and variables whose bindings still have to run
    private long dirtyFlags;
    private final ScrollView scrollView;
    private final LinearLayout contentContainer;
    private final IconTextBaseBinding registerRow;
    private final IconTextBaseBinding changePinRow;
    private final LinearLayout changePinContainer;
    private final TextView userNameView;
    private final TextView phoneNumberView;
    private final TextView versionView;

    public ProfileSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve views are located in one pass over the layout; sIncludes and sViewsWithIds tell
        // the mapper where the included rows and the id-only container sit in the result array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ProfileSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed up matches the eight local field ids, 0 to 7, that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 8, (ImageView)bindings[3], (IconTextBaseBinding)bindings[10], (IconTextBaseBinding)bindings[9], (LinearLayout)bindings[11]);
        // The -1 is short-lived, because invalidateAll at the end of the constructor replaces it
        // with the full-invalidation bit alone.
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag(null);
        this.contentContainer = (LinearLayout)bindings[1];
        this.contentContainer.setTag(null);
        this.registerRow = (IconTextBaseBinding)bindings[7];
        // Registering each included row lets this binding hear about changes in it and drive its
        // bindings from executeBindings.
        this.setContainedBinding(this.registerRow);
        this.changePinRow = (IconTextBaseBinding)bindings[8];
        this.setContainedBinding(this.changePinRow);
        this.changePinContainer = (LinearLayout)bindings[2];
        this.changePinContainer.setTag(null);
        this.userNameView = (TextView)bindings[4];
        this.userNameView.setTag(null);
        this.phoneNumberView = (TextView)bindings[5];
        this.phoneNumberView.setTag(null);
        this.versionView = (TextView)bindings[6];
        this.versionView.setTag(null);
        // The root tag has to be set before invalidateAll, because that call requests a rebind of
        // this binding.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked; the included rows are then asked in turn, and the first
        // one with pending work ends the check.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.registerRow.hasPendingBindings()) {
            return true;
        }
        if (this.changePinRow.hasPendingBindings()) {
            return true;
        }
        if (this.section2.hasPendingBindings()) {
            return true;
        }
        if (this.section1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 lies inside every mask that executeBindings tests, so after this call the
            // next pass rereads every field and also sets the fixed row texts and icons.
            this.dirtyFlags = 256L;
        }
        this.registerRow.invalidateAll();
        this.changePinRow.invalidateAll();
        this.section2.invalidateAll();
        this.section1.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id is rejected with false, so the caller can try it on another
        // binding.
        if (BR.viewModel == variableId) {
            this.setViewModel((ProfileViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls: 0 userVerify, 1 placeHolder, 2 mViewModel, 4
        // userName, 5 photo and 6 phoneNumber. Ids 3 and 7 belong to the included rows.
        switch (localFieldId) {
            case 0: {
                return this.onChangeUserVerify((ObservableBoolean)object, fieldId);
            }
            case 1: {
                return this.onChangePlaceHolder((ObservableField)object, fieldId);
            }
            case 2: {
                return this.onChangeViewModel((ProfileViewModel)object, fieldId);
            }
            case 3: {
                return this.onChangeRegisterRow((IconTextBaseBinding)object, fieldId);
            }
            case 4: {
                return this.onChangeUserName((ObservableField)object, fieldId);
            }
            case 5: {
                return this.onChangePhoto((ObservableField)object, fieldId);
            }
            case 6: {
                return this.onChangePhoneNumber((ObservableField)object, fieldId);
            }
            case 7: {
                return this.onChangeChangePinRow((IconTextBaseBinding)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeUserVerify(ObservableBoolean userVerify, int fieldId) {
        // Each handler below follows the same pattern: for BR._all it ORs its own bit into
        // dirtyFlags under the lock and returns true. Any other field id changes nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlaceHolder(ObservableField<Drawable> placeHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ProfileViewModel mViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegisterRow(IconTextBaseBinding registerRow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserName(ObservableField<String> userName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoto(ObservableField<String> photo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneNumber(ObservableField<String> phoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChangePinRow(IconTextBaseBinding changePinRow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ProfileViewModel mViewModel) {
        // Registering id 2 moves the change listener from the previous view model to this one, so
        // a later BR._all notification from it sets bit 4.
        this.updateRegistration(2, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 4 is part of every view-model mask (261, 294, 276, 324 and 260), so a new view
            // model causes every derived value to be read again.
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String phoneNumberProfileViewModelPhoneNumberGet = null;
        long dirtyFlags;
        // Taking a copy and clearing it under the lock means a change that arrives while bindings
        // run sets fresh bits and is handled by the next pass, not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String userNameViewModelUserNameGet = null;
        Drawable ic_settings_membershipCharSequence = null;
        ProfileViewModel mViewModel = this.mViewModel;
        ObservableField<Drawable> placeHolderInt8Drawale = null;
        ObservableField<String> userNamePhoneNumber = null;
        ObservableField<String> userNameProfileViewModelPhotoGet = null;
        ChangePinAction changePinAction = null;
        ObservableBoolean userVerify = null;
        RegisterAction registerAction = null;
        int changePinRowVISIBLEChangePinContainerVISIBLE = 0;
        OpenProofOfOwnerAction proofOfOwnerAction = null;
        OpenMembershipAction membershipAction = null;
        int registerAndChangePinRowVisible = 0;
        String userNameViewModelPhotoGet = null;
        OpenProfileAction openProfileAction = null;
        String versionViewModelVersionGet = null;
        // 375 is 256 | 64 | 32 | 16 | 4 | 2 | 1; it leaves out the row bits 8 and 128, because a
        // change inside an included row needs no view-model reads.
        if ((dirtyFlags & 375L) != 0L) {
            // 261 is 256 | 4 | 1: a full invalidation, a new view model or a userVerify change.
            // The observable is registered again each time so that the listener follows whatever
            // the current view model holds.
            if ((dirtyFlags & 261L) != 0L) {
                if (mViewModel != null) {
                    userVerify = mViewModel.userVerify;
                }
                this.updateRegistration(0, userVerify);
                boolean userVerifyGet = false;
                // A missing view model or missing userVerify counts as not verified, which shows
                // the register row and hides the PIN row and container.
                if (userVerify != null) {
                    userVerifyGet = userVerify.get();
                }
                if ((dirtyFlags & 261L) != 0L) {
                    if (userVerifyGet) {
                        dirtyFlags |= 1024L;
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 512L;
                        dirtyFlags |= 2048L;
                    }
                }
                // a verified user no longer sees the register row, only the PIN and profile entries
                registerAndChangePinRowVisible = userVerifyGet ? 8 : 0;
                changePinRowVISIBLEChangePinContainerVISIBLE = userVerifyGet ? 0 : 8;
            }
            // 294 is 256 | 32 | 4 | 2, so a change to either the photo or the placeholder reloads
            // both values, since the image call needs the pair.
            if ((dirtyFlags & 294L) != 0L) {
                if (mViewModel != null) {
                    placeHolderInt8Drawale = mViewModel.placeHolder;
                    userNameProfileViewModelPhotoGet = mViewModel.photo;
                }
                this.updateRegistration(1, placeHolderInt8Drawale);
                this.updateRegistration(5, userNameProfileViewModelPhotoGet);
                if (placeHolderInt8Drawale != null) {
                    ic_settings_membershipCharSequence = placeHolderInt8Drawale.get();
                }
                if (userNameProfileViewModelPhotoGet != null) {
                    userNameViewModelPhotoGet = userNameProfileViewModelPhotoGet.get();
                }
            }
            // 276 is 256 | 16 | 4. A userName change alone sets 16, which passes only this mask
            // and the one at 383, so only the name view is rewritten.
            if ((dirtyFlags & 276L) != 0L) {
                if (mViewModel != null) {
                    userNamePhoneNumber = mViewModel.userName;
                }
                this.updateRegistration(4, userNamePhoneNumber);
                if (userNamePhoneNumber != null) {
                    userNameViewModelUserNameGet = userNamePhoneNumber.get();
                }
            }
            if ((dirtyFlags & 324L) != 0L) {
                if (mViewModel != null) {
                    // The local that held userName is reused here; that is harmless because the
                    // name string was already taken out above.
                    userNamePhoneNumber = mViewModel.phoneNumber;
                }
                this.updateRegistration(6, userNamePhoneNumber);
                if (userNamePhoneNumber != null) {
                    phoneNumberProfileViewModelPhoneNumberGet = userNamePhoneNumber.get();
                }
            }
            // 260 is 256 | 4, so actions and the version string are rebuilt only on a full
            // invalidation or a new view model. With no view model every action stays null.
            if ((dirtyFlags & 260L) != 0L) {
                if (mViewModel != null) {
                    versionViewModelVersionGet = mViewModel.getVersion();
                    proofOfOwnerAction = this.proofOfOwnerAction;
                    if (proofOfOwnerAction == null) {
                        proofOfOwnerAction = new OpenProofOfOwnerAction();
                        this.proofOfOwnerAction = proofOfOwnerAction;
                    }
                    // withViewModel returns the cached instance pointed at mViewModel, and the
                    // same is done for each of the other four actions.
                    proofOfOwnerAction = proofOfOwnerAction.withViewModel(mViewModel);
                    membershipAction = this.membershipAction;
                    if (membershipAction == null) {
                        membershipAction = new OpenMembershipAction();
                        this.membershipAction = membershipAction;
                    }
                    membershipAction = membershipAction.withViewModel(mViewModel);
                    changePinAction = this.changePinAction;
                    if (changePinAction == null) {
                        changePinAction = new ChangePinAction();
                        this.changePinAction = changePinAction;
                    }
                    changePinAction = changePinAction.withViewModel(mViewModel);
                    registerAction = this.registerAction;
                    if (registerAction == null) {
                        registerAction = new RegisterAction();
                        this.registerAction = registerAction;
                    }
                    registerAction = registerAction.withViewModel(mViewModel);
                    openProfileAction = this.openProfileAction;
                    if (openProfileAction == null) {
                        openProfileAction = new OpenProfileAction();
                        this.openProfileAction = openProfileAction;
                    }
                    openProfileAction = openProfileAction.withViewModel(mViewModel);
                }
            }
        }
        if ((dirtyFlags & 294L) != 0L) {
            // The image view receives the photo string together with the placeholder drawable;
            // both may be null when the view model or its fields are absent.
            BindingAdapters.loadImageUrlWithPlaceholder(this.imageView, userNameViewModelPhotoGet, ic_settings_membershipCharSequence);
        }
        if ((dirtyFlags & 261L) != 0L) {
            // The PIN row and the PIN container always receive the same visibility, the opposite
            // of the register row's.
            this.registerRow.getRoot().setVisibility(registerAndChangePinRowVisible);
            this.changePinRow.getRoot().setVisibility(changePinRowVISIBLEChangePinContainerVISIBLE);
            this.changePinContainer.setVisibility(changePinRowVISIBLEChangePinContainerVISIBLE);
        }
        if ((dirtyFlags & 256L) != 0L) {
            // These texts and icons do not depend on the view model, so they are set only when bit
            // 256 is present, that is, after invalidateAll.
            this.registerRow.setText(this.getRoot().getResources().getString(ResourceIds.settings_register));
            this.registerRow.setIcon(ViewDataBinding.getDrawableFromResource(this.getRoot(), DrawableIds.ic_phone));
            this.changePinRow.setText(this.getRoot().getResources().getString(ResourceIds.settings_change_pin));
            this.changePinRow.setIcon(ViewDataBinding.getDrawableFromResource(this.getRoot(), DrawableIds.ic_pin_change));
            this.section1.setText(this.getRoot().getResources().getString(ResourceIds.memberships_title));
            this.section1.setIcon(ViewDataBinding.getDrawableFromResource(this.getRoot(), DrawableIds.ic_settings_memberships));
            this.section2.setText(this.getRoot().getResources().getString(ResourceIds.proof_of_ownership));
            this.section2.setIcon(ViewDataBinding.getDrawableFromResource(this.getRoot(), DrawableIds.ic_remote_brand));
        }
        if ((dirtyFlags & 260L) != 0L) {
            this.registerRow.setClickAction(registerAction);
            this.changePinRow.setClickAction(changePinAction);
            // The container itself is the tap target that opens the profile, separate from the PIN
            // row's own action.
            BindingAdapters.setOnClickRunnable(this.changePinContainer, openProfileAction);
            TextViewBindingAdapter.setText(this.versionView, versionViewModelVersionGet);
            this.section1.setClickAction(membershipAction);
            this.section2.setClickAction(proofOfOwnerAction);
        }
        if ((dirtyFlags & 276L) != 0L) {
            TextViewBindingAdapter.setText(this.userNameView, userNameViewModelUserNameGet);
        }
        if ((dirtyFlags & 324L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneNumberView, phoneNumberProfileViewModelPhoneNumberGet);
        }
        // The included rows run last, so the texts, icons, visibilities and actions set above
        // reach their views in this same pass.
        ViewDataBinding.executeBindingsOn(this.registerRow);
        ViewDataBinding.executeBindingsOn(this.changePinRow);
        ViewDataBinding.executeBindingsOn(this.section2);
        ViewDataBinding.executeBindingsOn(this.section1);
    }

    static {
        // Four copies of layout_info_row are included inside view index 1, the content container,
        // and fill slots 7 to 10 of the bindings array.
        String[] atString0 = new String[4];
        atString0[0] = "layout_info_row";
        atString0[1] = "layout_info_row";
        atString0[2] = "layout_info_row";
        atString0[3] = "layout_info_row";
        int[] atInt0 = new int[4];
        atInt0[0] = 7;
        atInt0[1] = 8;
        atInt0[2] = 9;
        atInt0[3] = 10;
        int[] atInt1 = new int[4];
        atInt1[0] = LayoutIds.layout_info_row;
        atInt1[1] = LayoutIds.layout_info_row;
        atInt1[2] = LayoutIds.layout_info_row;
        atInt1[3] = LayoutIds.layout_info_row;
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, atString0, atInt0, atInt1);
        sViewsWithIds = new SparseIntArray();
        // The settings container is found by id only and stored in slot 11, which the constructor
        // passes to the parent class.
        sViewsWithIds.put(ViewIds.settingsContainer, 11);
    }

    public static class OpenMembershipAction implements Runnable {

        private ProfileViewModel mViewModel;

        /**
         * Returns null for a null view model, so the row then receives a null click action. The
         * other four action classes behave the same way.
         */
        public OpenMembershipAction withViewModel(ProfileViewModel mViewModel) {
            this.mViewModel = mViewModel;
            if (mViewModel == null) {
                return null;
            }
            return this;
        }

        public void run() {
            // Uses the view model stored by the last withViewModel call.
            this.mViewModel.openMembership();
        }
    }

    public static class OpenProfileAction implements Runnable {

        private ProfileViewModel mViewModel;

        public OpenProfileAction withViewModel(ProfileViewModel mViewModel) {
            this.mViewModel = mViewModel;
            if (mViewModel == null) {
                return null;
            }
            return this;
        }

        public void run() {
            // Opens the profile when the change-PIN container is tapped.
            this.mViewModel.openProfile();
        }
    }

    public static class OpenProofOfOwnerAction implements Runnable {

        private ProfileViewModel mViewModel;

        public OpenProofOfOwnerAction withViewModel(ProfileViewModel mViewModel) {
            this.mViewModel = mViewModel;
            if (mViewModel == null) {
                return null;
            }
            return this;
        }

        public void run() {
            // Runs from the section2 row's click.
            this.mViewModel.openProofOfOwner();
        }
    }

    public static class ChangePinAction implements Runnable {

        private ProfileViewModel mViewModel;

        public ChangePinAction withViewModel(ProfileViewModel mViewModel) {
            this.mViewModel = mViewModel;
            if (mViewModel == null) {
                return null;
            }
            return this;
        }

        public void run() {
            // Runs from the change-PIN row, which is visible only to verified users.
            this.mViewModel.changePin();
        }
    }

    public static class RegisterAction implements Runnable {

        private ProfileViewModel mViewModel;

        public RegisterAction withViewModel(ProfileViewModel mViewModel) {
            this.mViewModel = mViewModel;
            if (mViewModel == null) {
                return null;
            }
            return this;
        }

        public void run() {
            // Runs from the register row, which is visible only while userVerify is false or
            // absent.
            this.mViewModel.register();
        }
    }
}
