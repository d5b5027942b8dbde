/*
 * Binds a card-style phone number screen to a PhoneInputViewModel. Click runnables wire the icon,
 * action button and second button to back, onSave and skip. An included layout_phone_input
 * binding, cardLayoutBinding, gets the text watcher, a save action, hint, icon drawable, error
 * code and the saveEnabled observable, and skip visibility shows or hides the second button and
 * subtitle together. Five observable slots feed onFieldChange: included binding 0, view model 1,
 * phoneCode field 2, error code field 3 and saveEnabled 4, setting bits 0x1 to 0x10, while
 * invalidateAll sets 0x20. executeBindings snapshots the bits, recomputes each value group under
 * its mask, applies them, then runs the included binding.
 */
package app.ui.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import features.phonechange.PhoneInputViewModel;

public class LoginScreenBinding  extends ItemCardBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // runnables
    @Nullable
    private RefreshRunnable mRefreshRunnable;
    @Nullable
    private HideRunnable mHideRunnable;
    @Nullable
    private SkipRunnable mSkipRunnable;
    @Nullable
    private NextStepRunnable mNextStepRunnable;
    /**
     * RefreshRunnable and NextStepRunnable both call onSave; the first goes to the included
     * layout's action, the second to the action button.
     */
    public static class RefreshRunnable implements Runnable {
        private PhoneInputViewModel value;
        public RefreshRunnable bind(PhoneInputViewModel value) {
            this.value = value;
            // A null view model yields null, so the click adapters get nothing to run rather than
            // a runnable holding null.
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onSave();
        }
    }
    public static class HideRunnable implements Runnable {
        private PhoneInputViewModel value;
        public HideRunnable bind(PhoneInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.back();
        }
    }
    public static class SkipRunnable implements Runnable {
        private PhoneInputViewModel value;
        public SkipRunnable bind(PhoneInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.skip();
        }
    }
    public static class NextStepRunnable implements Runnable {
        private PhoneInputViewModel value;
        public NextStepRunnable bind(PhoneInputViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            value.onSave();
        }
    }
    static {
        // Eleven slots: root 0, bound views 1 to 6, the included binding 7, and id-only views 8 to
        // 10; the view in slot 4 contains layout_phone_input, bound into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(4, new String[]{"layout_phone_input"},new int[]{7},new int[]{LayoutIds.layout_phone_input});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.logo, 8);
        sViewsWithIds.put(ViewIds.title, 9);
        sViewsWithIds.put(ViewIds.ll_eula, 10);
    };
    public LoginScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots; the argument order maps binding slots onto superclass fields, for
        // example bindings[7] becomes cardLayoutBinding and bindings[4] the contentLayout view.
        super(bindingComponent, root, 5
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (Button) bindings[5]
            , (PhoneNumberBinding) bindings[7]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[8]
            , (Button) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            );
        // Only the views that receive values get their tags cleared; the id-mapped views in slots
        // 8 to 10 are not touched here.
        this.imageIcon.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondButton.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every group mask (0x22, 0x26, 0x2a, 0x32, 0x3e), so one
                // invalidation recomputes everything, including the icon drawable, which only this
                // bit applies.
                mDirtyFlags = 0x20l;
        }
        cardLayoutBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while the included phone input still has unbound changes.
        if (cardLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setItemViewModel((PhoneInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setItemViewModel(@Nullable PhoneInputViewModel ItemViewModel) {
        // Slot 1 follows the view model; its _all changes reach onChangeViewModel and set bit 0x2.
        updateRegistration(1, ItemViewModel);
        this.mViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoneInput((PhoneNumberBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((PhoneInputViewModel) object, fieldId);
            case 2 :
                return onInputTextChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeStatusCode((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeEulaChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneInput(PhoneNumberBinding PhoneInput, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PhoneInputViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onInputTextChanged(ObservableField<String> InputText, int fieldId) {
        // Only whole-object changes (_all) set the bit; a change for a single property id returns
        // false and rebinds nothing.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusCode(ObservableField<Integer> StatusCode, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEulaChecked(androidx.databinding.ObservableBoolean EulaChecked, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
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
            // Snapshot and clear under the lock; bits set during the rest of the pass are kept for
            // the next one.
            mDirtyFlags = 0;
        }
        PhoneInputViewModel viewModel = mViewModel;
        java.lang.String inputTextGet = null;
        boolean viewModelVisible = false;
        LoginScreenBinding.RefreshRunnable viewModelRefreshViewModel = null;
        // the agreement text has no click action in PhoneInputViewModel
        Runnable viewModelFetchViewModel = null;
        LoginScreenBinding.SkipRunnable viewModelSkipViewModel = null;
        TextWatcher viewModelTextWatcher = null;
        LoginScreenBinding.HideRunnable viewModelHideViewModel = null;
        LoginScreenBinding.NextStepRunnable viewModelNextStepViewModel = null;
        ObservableField<Integer> viewModelErrorCode = null;
        int viewModelVisibleVie = 0;
        ObservableField<String> viewModelInputText = null;
        androidx.databinding.ObservableBoolean viewModelObservable = null;
        java.lang.Integer viewModelErrorCodeGetVie = null;
        int rawValueSafeUnboxViewM = 0;
        // 0x3e is every bit from 0x2 to 0x20, so a change reported only by the included binding
        // (0x1) recomputes nothing and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x3el) != 0) {
            // 0x22 groups everything read straight off the view model object: the four runnables,
            // skip visibility and the text watcher.
            if ((dirtyFlags & 0x22l) != 0) {
                    if (viewModel != null) {
                        mHideRunnable = (mHideRunnable == null) ? new HideRunnable() : mHideRunnable;
                        viewModelHideViewModel = mHideRunnable.bind(viewModel);
                        mRefreshRunnable = (mRefreshRunnable == null) ? new RefreshRunnable() : mRefreshRunnable;
                        viewModelRefreshViewModel = mRefreshRunnable.bind(viewModel);
                        viewModelVisible = viewModel.isSkipVisible();
                        mNextStepRunnable = (mNextStepRunnable == null) ? new NextStepRunnable() : mNextStepRunnable;
                        viewModelNextStepViewModel = mNextStepRunnable.bind(viewModel);
                        mSkipRunnable = (mSkipRunnable == null) ? new SkipRunnable() : mSkipRunnable;
                        viewModelSkipViewModel = mSkipRunnable.bind(viewModel);
                        viewModelTextWatcher = viewModel.getTextWatcher();
                    }

                    if ((dirtyFlags & 0x22l) != 0) {
                        if (viewModelVisible) {
                            dirtyFlags |= 0x80l;
                        } else {
                            dirtyFlags |= 0x40l;
                        }
                    }

                // read viewModel.visible ? View.VISIBLE : View.GONE
                viewModelVisibleVie = (viewModelVisible) ? View.VISIBLE : View.GONE;
            }
            // 0x26 is the view model bit, the phoneCode field bit or invalidate; the hint is read
            // from that field's current value.
            if ((dirtyFlags & 0x26l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phoneCode (the dial-code prefix shown as the field's fixed text)
                        viewModelInputText = viewModel.phoneCode;
                    }
                    // Registering null drops the listener left on a previous view model's field.
                    updateRegistration(2, viewModelInputText);


                    if (viewModelInputText != null) {
                        // read viewModel.inputText.get()
                        inputTextGet = viewModelInputText.get();
                    }
            }
            if ((dirtyFlags & 0x2al) != 0) {
                    // the view model has no error code field: the included row keeps 0
                    updateRegistration(3, viewModelErrorCode);
                if (viewModelErrorCode != null) {
                    // read viewModel.errorCode.get()
                    viewModelErrorCodeGetVie = viewModelErrorCode.get();
                }

                // safeUnbox turns a null Integer into 0, so the int setter never unboxes null.
                rawValueSafeUnboxViewM = ViewDataBinding.safeUnbox(viewModelErrorCodeGetVie);
            }
            // 0x32 is the view model bit, the saveEnabled bit or invalidate.
            if ((dirtyFlags & 0x32l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.observable
                        viewModelObservable = viewModel.saveEnabled;
                    }
                    // Observing saveEnabled in slot 4 makes a change to it set bit 0x10, so the
                    // observable is passed again to the included layout.
                    updateRegistration(4, viewModelObservable);
                if (viewModelObservable != null) {
                    // the value is read but not used; the observable itself is passed on
                    viewModelObservable.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x22l) != 0) {
            // api target 1

            BindingAdapters.setOnClickRunnable(this.imageIcon, viewModelHideViewModel);
            BindingAdapters.setOnClickRunnable(this.titleText, viewModelFetchViewModel);
            BindingAdapters.setOnClickRunnable(this.actionButton, viewModelNextStepViewModel);
            this.cardLayoutBinding.setTextWatcher(viewModelTextWatcher);
            this.cardLayoutBinding.setAction(viewModelRefreshViewModel);
            // Both views take the same computed visibility, so the second button and subtitle
            // always appear or vanish together.
            this.secondButton.setVisibility(viewModelVisibleVie);
            BindingAdapters.setOnClickRunnable(this.secondButton, viewModelSkipViewModel);
            this.subtitleText.setVisibility(viewModelVisibleVie);
        }
        // The drawable depends on no variable, so only invalidation applies it; a setItemViewModel
        // call sets only 0x2, and 0x2 & 0x20 is 0, leaving the icon as it was.
        if ((dirtyFlags & 0x20l) != 0) {
            // api target 1

            this.cardLayoutBinding.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), DrawableIds.phone_edit_background));
        }
        if ((dirtyFlags & 0x26l) != 0) {
            // api target 1

            this.cardLayoutBinding.setHint(inputTextGet);
        }
        if ((dirtyFlags & 0x2al) != 0) {
            // api target 1

            this.cardLayoutBinding.setErrorCode(rawValueSafeUnboxViewM);
        }
        if ((dirtyFlags & 0x32l) != 0) {
            // api target 1

            this.cardLayoutBinding.setObservable(viewModelObservable);
        }
        // The included binding runs after all its setters above, so it binds the values from this
        // pass.
        ViewDataBinding.executeBindingsOn(this.cardLayoutBinding);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): phoneInput
        flag 1 (0x2l): viewModel
        flag 2 (0x4l): viewModel.inputText
        flag 3 (0x8l): viewModel.errorCode
        flag 4 (0x10l): viewModel.observable
        flag 5 (0x20l): null
        flag 6 (0x40l): !viewModel.visible
        flag 7 (0x80l): viewModel.visible
    flag mapping end*/
}
