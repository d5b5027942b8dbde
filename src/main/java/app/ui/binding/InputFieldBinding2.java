/*
 * Binds a SerialActivationViewModel to a serial-number entry form made of a text field, a submit
 * button, an icon and a second action button inside a FrameLayout. Setters and observable
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes just the views whose bits are set. Typed text
 * flows back through textWatcher into the view model's serialInput field. The three click actions
 * are reusable Runnables, rebound to the current view model on each full or view-model pass.
 */
package app.ui.binding;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.BindingIds;
import app.resources.ViewIds;
import app.cars.viewmodel.SerialActivationViewModel;

/**
 * Extends ActionFormBinding, which supplies the submitButton, inputField and mViewModel members
 * used here; this class adds the icon, actionButton and root views and all the rebinding logic.
 */
public class InputFieldBinding2 extends ActionFormBinding {

    /**
     * No layouts are included, so mapBindings receives null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array; the text
     * input layout lands in slot 5.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.text_input_layout, 5);
    }
    // views
    private final ImageView icon;
    private final Button actionButton;
    private final FrameLayout root;
    // listeners
    private InputFieldBinding2.ReloadAction reloadAction;
    private InputFieldBinding2.RefreshAction refreshAction;
    private InputFieldBinding2.SubmitAction submitAction;
    // Inverse Binding Event Handlers: writes the typed text back into viewModel.getSerialInput()
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String before touching the view model.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            // localize variables for thread safety
            // viewModel
            SerialActivationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSerialInput()
            ObservableField<String> viewModelSerialInput = null;
            // viewModel.getSerialInput() != null
            boolean viewModelSerialInputJavaLangObjectNull1 = false;

            // If the view model or its serialInput field is null, the typed text is dropped rather
            // than stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelSerialInput = viewModel.getSerialInput();

                viewModelSerialInputJavaLangObjectNull1 = (viewModelSerialInput) != (null);
                if (viewModelSerialInputJavaLangObjectNull1) {

                    viewModelSerialInput.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with the
     * full-pass bit 0x8.
     */
    private long dirtyFlags = -1L;

    public InputFieldBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array: 0 root FrameLayout, 1 inputField, 2 submitButton, 3
        // icon, 4 actionButton, 5 text input layout, as the casts in the private constructor show.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private InputFieldBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: okEnabled (0), the view model (1) and
        // serialInput (2).
        super(bindingComponent, root, 3
            , (Button) bindings[2]
            , (EditText) bindings[1]
            , (TextInputLayout) bindings[5]
            );
        // Each captured view's tag is reset to null after mapBindings has used the tags to locate
        // the views.
        submitButton.setTag(null);
        inputField.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        icon = (ImageView) bindings[3];
        icon.setTag(null);
        actionButton = (Button) bindings[4];
        actionButton.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty so the first executeBindings pass sets every view, the
        // input filters and the text watcher included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 alone is enough because every mask in
                // executeBindings (0xa, 0xb, 0xe, 0xf) includes it, so all views refresh.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any flag is still set, that is, until executeBindings has taken and
     * cleared them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BindingIds.viewModelId is accepted; any other id returns false and changes nothing,
     * while a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((SerialActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SerialActivationViewModel ViewModel) {
        // Registers the new view model as local field 1, so its change notifications reach
        // onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 is in the 0xa, 0xb and 0xe masks, so the next pass rebinds the click
            // actions, max length, enabled state and text.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    /**
     * Routes a change by local field id to the handler for okEnabled (0), the view model (1) or
     * serialInput (2); any other id returns false, meaning no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onViewModelChanged((SerialActivationViewModel) object, fieldId);
            case 2 :
                return onTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            // Only a change reported with BindingIds.allId marks the enabled state dirty; other
            // field ids return false and are ignored, and the two handlers below follow the same
            // rule.
            case BindingIds.allId: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(SerialActivationViewModel object, int fieldId) {
        switch (fieldId) {
            case BindingIds.allId: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextChanged(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case BindingIds.allId: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        SerialActivationViewModel viewModel = mViewModel;
        // Bit 0x8 comes from invalidateAll, so this is nonzero on the first pass or a forced full
        // pass.
        long initialBinding = dirtyFlags & 0x8L;
        // The all-caps filters are built only on the pass that applies them.
        InputFilter[] inputFilters = initialBinding != 0 ? SerialActivationViewModel.createAllCapsFilters() : null;
        boolean viewModelOkEnabledGet = false;
        InputFieldBinding2.RefreshAction viewModelRefreshAction = null;
        InputFieldBinding2.SubmitAction viewModelSubmitAction = null;
        InputFieldBinding2.ReloadAction viewModelReloadAction = null;
        String viewModelSerialInputGet = null;
        int viewModelMaxSerialLength = 0;

        // 0xf covers all four flags; the view model is read only if at least one is set.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xa is the view-model or full-pass bit. With a null view model all these locals keep
            // their defaults, so below the click runnables are set to null and max length is set
            // to 0.
            if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                if (reloadAction == null) {
                    reloadAction = new ReloadAction();
                }
                // Each action object is created once and reused; bind points it at the current
                // view model.
                viewModelReloadAction = reloadAction.bind(viewModel);
                if (refreshAction == null) {
                    refreshAction = new RefreshAction();
                }
                viewModelRefreshAction = refreshAction.bind(viewModel);
                viewModelMaxSerialLength = viewModel.getMaxSerialLength();
                if (submitAction == null) {
                    submitAction = new SubmitAction();
                }
                viewModelSubmitAction = submitAction.bind(viewModel);
            }
            // 0xb adds the okEnabled bit; re-reading okEnabled here picks up whichever field the
            // current view model returns.
            if ((dirtyFlags & 0xbL) != 0) {
                ObservableBoolean viewModelOkEnabled = null;
                if (viewModel != null) {
                    viewModelOkEnabled = viewModel.getOkEnabled();
                }
                // Local field 0 now tracks this ObservableBoolean in place of any earlier one, so
                // a later set() on it reaches onEnabledChanged.
                updateRegistration(0, viewModelOkEnabled);

                if (viewModelOkEnabled != null) {
                    viewModelOkEnabledGet = viewModelOkEnabled.get();
                }
            }
            // 0xe adds the serialInput bit, so a typed change (0x4) re-reads only the text, not
            // the actions or enabled state.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> viewModelSerialInput = null;
                if (viewModel != null) {
                    viewModelSerialInput = viewModel.getSerialInput();
                }
                updateRegistration(2, viewModelSerialInput);

                if (viewModelSerialInput != null) {
                    viewModelSerialInputGet = viewModelSerialInput.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: if only okEnabled changed, dirtyFlags is 0x1; 0x1 & 0xb is nonzero but 0x1
            // & 0xa and 0x1 & 0xe are zero, so only this setEnabled runs.
            this.submitButton.setEnabled(viewModelOkEnabledGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setOnClickRunnable(this.submitButton, viewModelSubmitAction);
            // Limits the input field to the view model's maximum serial length.
            TextViewBindingAdapter.setMaxLength(this.inputField, viewModelMaxSerialLength);
            BindingAdapters.setOnClickRunnable(this.icon, viewModelReloadAction);
            BindingAdapters.setOnClickRunnable(this.actionButton, viewModelRefreshAction);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText leaves the field untouched when the text is already
            // equal, so a value the inverse binding just wrote back does not reset the field.
            TextViewBindingAdapter.setText(this.inputField, viewModelSerialInputGet);
        }
        // Filters and the text watcher are installed once; the watcher is added after the first
        // setText, so that initial text does not echo back into serialInput.
        if (initialBinding != 0) {
            BindingAdapters.setInputFilters(this.inputField, inputFilters);
            // textWatcher is passed as the inverse listener, so each text change runs its onChange
            // and writes the text back to the view model.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textWatcher);
        }
    }
    // callback impls
    public static class ReloadAction implements Runnable {
        private SerialActivationViewModel value;
        /**
         * Stores the view model and returns this, or null when the view model is null, so a null
         * view model clears the click handler.
         */
        public ReloadAction bind(SerialActivationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Wired to the icon; runs goBack on the view model bound last.
            this.value.goBack();
        }
    }
    public static class RefreshAction implements Runnable {
        private SerialActivationViewModel value;
        public RefreshAction bind(SerialActivationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Wired to actionButton; calls onUseVinClicked on the bound view model.
            this.value.onUseVinClicked();
        }
    }
    public static class SubmitAction implements Runnable {
        private SerialActivationViewModel value;
        public SubmitAction bind(SerialActivationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run() {
            // Wired to submitButton; submits through the bound view model.
            this.value.submit();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.okEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.serialInput
        flag 3 (0x8L): null
    flag mapping end*/
}
