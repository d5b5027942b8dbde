/*
 * Binds a PhoneInputViewModel, held in handler, to a phone form made of an avatar, a title,
 * primary and secondary buttons, and an included PhoneNumberBinding (phoneInput) inflated from
 * layout_phone_input. Five observed slots map to dirty bits: 0x1 the included binding, 0x2 the
 * view model, 0x4 its phoneCode field, 0x8 progress and 0x10 saveEnabled, with 0x20 meaning a full
 * rebind. executeBindings takes a snapshot of the bits, points five reusable Runnable holders at
 * the view model's action methods, sets the skip button's visibility, and pushes hint, error code,
 * icon and observable into phoneInput. It then runs phoneInput's own pending bindings.
 * invalidateAll and hasPendingBindings also pass through to the included binding.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import features.phonechange.PhoneInputViewModel;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class PhoneFormBinding extends PhoneInputBinding {
    private static final ViewDataBinding.IncludedLayouts bindingsIncludes;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    /**
     * Each holder is created once and then re-pointed at the current handler on every view-model
     * pass, so no new listener objects are allocated per rebind.
     */
    private PhoneFormBinding.HideRunnable hListener;
    private PhoneFormBinding.StartRunnable gListener;
    private PhoneFormBinding.BackRunnable mListener;
    private PhoneFormBinding.SkipRunnable skipListener;
    private PhoneFormBinding.NextRunnable nListener;

    public PhoneFormBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are mapped. Slot 6 receives the included binding inside the view at index 3,
        // as declared by setIncludes, and slots 7 and 8 are found by view id through viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, bindingsIncludes, viewIdMap));
    }

    private PhoneFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots that onFieldChange dispatches on.
        super(bindingComponent, root, 5, (ImageView) bindings[2], (TextView) bindings[5],
                (Button) bindings[4], (PhoneNumberBinding) bindings[6],
                (LinearLayout) bindings[8], (LinearLayout) bindings[3], (ImageView) bindings[7],
                (Button) bindings[1]);
        this.avatar.setTag(null);
        this.title.setTag(null);
        this.primaryButton.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // Starts with a full pass so the icon and all click targets are set before anything
        // changes.
        invalidateAll();
    }

    /**
     * Bit 0x1 is in none of the masks that executeBindings tests. A change here only triggers a
     * pass, and the effective work of that pass is the trailing executeBindingsOn call.
     */
    private boolean onChangeIncludedLayout(PhoneNumberBinding object, int fieldId) {
        if (fieldId != BindingIds.allId) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        return true;
    }

    private boolean onChangeViewModel(PhoneInputViewModel object, int fieldId) {
        if (fieldId != BindingIds.allId) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        return true;
    }

    private boolean onChangeMessage(ObservableField<String> object, int fieldId) {
        if (fieldId != BindingIds.allId) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        return true;
    }

    private boolean onChangeViewModelProgress(ObservableField<Integer> object, int fieldId) {
        if (fieldId != BindingIds.allId) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        return true;
    }

    private boolean onChangeViewModelIcon(ObservableBoolean object, int fieldId) {
        if (fieldId != BindingIds.allId) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 map to bits 0x1, 0x2, 0x4, 0x8 and 0x10 in that order. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((PhoneNumberBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((PhoneInputViewModel) object, fieldId);
            case 2 :
                return onChangeMessage((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelProgress((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelIcon((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 falls inside every mask used in executeBindings; for example, 0x20 & 0x22 =
            // 0x20. A full pass therefore refreshes everything.
            dirtyFlags = 0x20;
        }
        // The included binding is invalidated too, so its own views are rebound along with this
        // form.
        this.phoneInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending for the whole form.
        if (this.phoneInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((PhoneInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PhoneInputViewModel viewModel) {
        updateRegistration(1, viewModel);
        // The view model is stored in handler, which is the field executeBindings reads.
        this.handler = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int secondaryButtonVisibility = 0;
        java.lang.String messageGet = null;
        PhoneFormBinding.HideRunnable viewModelHButtonInAvatarAndroidViewViewOnClickAndroidDatabindingRunnableNull = null;
        PhoneInputViewModel handler = this.handler;
        PhoneFormBinding.StartRunnable viewModelGButtonInPrimaryButtonAndroidViewViewOnClickAndroidDatabindingRunnableNull = null;
        PhoneFormBinding.BackRunnable viewModelMButtonInTitleAndroidViewViewOnClickAndroidDatabindingRunnableNull = null;
        TextWatcher viewModelTextWatcher = null;
        int viewModelErrorCode = 0;
        PhoneFormBinding.SkipRunnable viewModelSButtonInSecondaryButtonAndroidViewViewOnClickAndroidDatabindingRunnableNull = null;
        ObservableBoolean viewModelIcon = null;
        PhoneFormBinding.NextRunnable viewModelNButtonInPrimaryButtonAndroidViewViewOnClickAndroidDatabindingRunnableNull = null;
        ObservableField<Integer> viewModelProgress = null;
        ObservableField<String> message = null;
        // 0x3e is 0x2|0x4|0x8|0x10|0x20, which covers every bit except the included-binding bit
        // 0x1.
        if ((dirtyFlags & 0x3eL) != 0) {
            // Listeners, the text watcher and the skip flag depend only on the view model itself,
            // or on a full rebind.
            if ((dirtyFlags & 0x22L) != 0) {
                boolean viewModelSkipAvailable = false;
                if ((handler) != (null)) {
                    // Inside this branch handler is non-null, so bind returns the holder itself.
                    // With a null handler, the locals stay null and every click target gets a null
                    // runnable.
                    PhoneFormBinding.HideRunnable oldHideListener = this.hListener;
                    if (oldHideListener == null) {
                        this.hListener = oldHideListener = new PhoneFormBinding.HideRunnable();
                    }
                    viewModelHButtonInAvatarAndroidViewViewOnClickAndroidDatabindingRunnableNull = oldHideListener.bind(handler);
                    PhoneFormBinding.StartRunnable oldStartListener = this.gListener;
                    if (oldStartListener == null) {
                        this.gListener = oldStartListener = new PhoneFormBinding.StartRunnable();
                    }
                    viewModelGButtonInPrimaryButtonAndroidViewViewOnClickAndroidDatabindingRunnableNull = oldStartListener.bind(handler);
                    PhoneFormBinding.BackRunnable oldBackListener = this.mListener;
                    if (oldBackListener == null) {
                        this.mListener = oldBackListener = new PhoneFormBinding.BackRunnable();
                    }
                    viewModelMButtonInTitleAndroidViewViewOnClickAndroidDatabindingRunnableNull = oldBackListener.bind(handler);
                    viewModelSkipAvailable = handler.isSkipVisible();
                    PhoneFormBinding.SkipRunnable oldSkipListener = this.skipListener;
                    if (oldSkipListener == null) {
                        this.skipListener = oldSkipListener = new PhoneFormBinding.SkipRunnable();
                    }
                    viewModelSButtonInSecondaryButtonAndroidViewViewOnClickAndroidDatabindingRunnableNull = oldSkipListener.bind(handler);
                    PhoneFormBinding.NextRunnable oldNextListener = this.nListener;
                    if (oldNextListener == null) {
                        this.nListener = oldNextListener = new PhoneFormBinding.NextRunnable();
                    }
                    viewModelNButtonInPrimaryButtonAndroidViewViewOnClickAndroidDatabindingRunnableNull = oldNextListener.bind(handler);
                    viewModelTextWatcher = handler.getTextWatcher();
                }
                // 0x80 or 0x40 is added to the local copy to record which skip branch was taken.
                // No later mask in this method tests either bit.
                if ((dirtyFlags & 0x22L) != 0) {
                    if (viewModelSkipAvailable) {
                        dirtyFlags |= 0x80;
                    }
                    else {
                        dirtyFlags |= 0x40;
                    }
                }
                // The secondary (skip) button is shown only while skipping is available.
                if (viewModelSkipAvailable) {
                    secondaryButtonVisibility = 0x0;
                }
                else {
                    // 0x8 is View.GONE, so the hidden button takes no layout space. The 0x0 above
                    // is View.VISIBLE.
                    secondaryButtonVisibility = 0x8;
                }
            }
            // This block runs when the view model, phoneCode or a full rebind changed. Slot 2 is
            // re-registered so that notifications follow the current phoneCode field.
            if ((dirtyFlags & 0x26L) != 0) {
                if ((handler) != (null)) {
                    message = handler.phoneCode;
                }
                updateRegistration(2, message);
                if (message != null) {
                    messageGet = message.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                // the view model has no error code field: the included row keeps 0
                updateRegistration(3, viewModelProgress);
                viewModelErrorCode = ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if ((handler) != (null)) {
                    // This is the view model's saveEnabled observable. The value read below is
                    // discarded, because only the ObservableBoolean object itself is handed to
                    // phoneInput.
                    viewModelIcon = handler.saveEnabled;
                }
                updateRegistration(4, viewModelIcon);
                if (viewModelIcon != null) {
                    viewModelIcon.get();
                }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Example: a phoneCode-only change sets 0x4, and 0x4 & 0x22 is 0, so click handlers
            // and visibility stay untouched while only setHint runs.
            BindingAdapters.setOnClickRunnable(this.avatar, viewModelHButtonInAvatarAndroidViewViewOnClickAndroidDatabindingRunnableNull);
            BindingAdapters.setOnClickRunnable(this.title, viewModelMButtonInTitleAndroidViewViewOnClickAndroidDatabindingRunnableNull);
            BindingAdapters.setOnClickRunnable(this.primaryButton, viewModelNButtonInPrimaryButtonAndroidViewViewOnClickAndroidDatabindingRunnableNull);
            this.phoneInput.setTextWatcher(viewModelTextWatcher);
            // The included row's action uses StartRunnable while the primary button uses
            // NextRunnable. Both call onSave on the view model.
            this.phoneInput.setAction(viewModelGButtonInPrimaryButtonAndroidViewViewOnClickAndroidDatabindingRunnableNull);
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
            BindingAdapters.setOnClickRunnable(this.secondaryButton, viewModelSButtonInSecondaryButtonAndroidViewViewOnClickAndroidDatabindingRunnableNull);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The drawable does not depend on the view model, so it is loaded only on a full
            // rebind (0x20).
            this.phoneInput.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), DrawableIds.phone_edit_background));
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.phoneInput.setHint(messageGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.phoneInput.setErrorCode(viewModelErrorCode);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.phoneInput.setObservable(viewModelIcon);
        }
        // Runs after the parent has pushed its values, so the included binding applies the new
        // watcher, hint, error code and observable in this same pass.
        executeBindingsOn(this.phoneInput);
    }
    /**
     * bind returns null when given null, so the click adapter receives no listener in that case.
     * run calls onCancel on the view model it was last bound to.
     */
    public static class HideRunnable implements java.lang.Runnable {
        private PhoneInputViewModel value;
        public PhoneFormBinding.HideRunnable bind(PhoneInputViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onCancel();
        }
    }
    /**
     * Forwards the included row's action to onSave on the bound view model.
     */
    public static class StartRunnable implements java.lang.Runnable {
        private PhoneInputViewModel value;
        public PhoneFormBinding.StartRunnable bind(PhoneInputViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onSave();
        }
    }
    /**
     * Forwards a title click to back on the bound view model.
     */
    public static class BackRunnable implements java.lang.Runnable {
        private PhoneInputViewModel value;
        public PhoneFormBinding.BackRunnable bind(PhoneInputViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.back();
        }
    }
    /**
     * Forwards a secondary-button click to skip on the bound view model.
     */
    public static class SkipRunnable implements java.lang.Runnable {
        private PhoneInputViewModel value;
        public PhoneFormBinding.SkipRunnable bind(PhoneInputViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.skip();
        }
    }
    /**
     * Forwards a primary-button click to onSave, the same method StartRunnable calls.
     */
    public static class NextRunnable implements java.lang.Runnable {
        private PhoneInputViewModel value;
        public PhoneFormBinding.NextRunnable bind(PhoneInputViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void run() {
            this.value.onSave();
        }
    }
    static {
        // There is one entry per binding slot. The view at index 3 holds the included
        // layout_phone_input, whose binding goes into slot 6.
        bindingsIncludes = new ViewDataBinding.IncludedLayouts(9);
        bindingsIncludes.setIncludes(3, new String[]{"layout_phone_input"}, new int[] {6}, new int[] {LayoutIds.layout_phone_input});
        viewIdMap = new SparseIntArray();
        // The logo and ll_eula views have no binding tags, so they are located by view id and
        // placed into slots 7 and 8.
        viewIdMap.put(ViewIds.logo, 7);
        viewIdMap.put(ViewIds.ll_eula, 8);
    }
}
