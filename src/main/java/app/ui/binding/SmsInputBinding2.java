/*
 * Binds an OtpViewModel to an SMS code entry screen made of an SMSInputView, a button, a prompt
 * text and a toolbar found by id. Three observables are tracked as local fields: the resendEnabled
 * boolean (0, flag 0x1), the view model itself (1, flag 0x2) and the resendText field (2, flag
 * 0x4); flag 0x8 is invalidate-all. executeBindings snapshots the flags and recomputes only the
 * groups whose masks meet them. It reuses two cached listener objects, which forward entered codes
 * to verifyOtp and button clicks to resendCode on the current model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import features.otp.OtpViewModel;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.auth.ui.widgets.SMSInputView;

public class SmsInputBinding2 extends SmsInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar is looked up by id into slot 4; slots 0 to 3 (root, prompt text, SMS input,
        // button) are found by tag.
        sViewsWithIds.put(ViewIds.toolbar, 4);
    }

    // views
    private final RelativeLayout rootLayout;
    // listeners
    private SmsTextListener textListener;
    /**
     * Both listener fields are created lazily in executeBindings and reused across passes, with
     * only their model replaced through withModel.
     */
    private ResetRunnable resetRunnable;

    public SmsInputBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SmsInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields dispatched in onFieldChange.
        super(bindingComponent, root, 3
                , (SMSInputView) bindings[2]
                , (Button) bindings[3]
                , (TextView) bindings[1]
                , (View) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.smsInput.setTag(null);
        this.submitButton.setTag(null);
        this.resendText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setViewModel((OtpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OtpViewModel ViewModel) {
        // Registers the model as local field 1, so its whole-object notifications set flag 0x2
        // through onChangeModel; a previously set model is no longer observed.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which registered observable fired; the ids match the
        // updateRegistration calls in setViewModel (1) and executeBindings (0 and 2).
        switch (localFieldId) {
            case 0:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModel((OtpViewModel) object, fieldId);
            case 2:
                return onChangeCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        // As in the other two handlers, only an all-properties notification marks the flag; any
        // other property id returns false and causes no rebind.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(OtpViewModel model, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCode(ObservableField<String> code, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // read viewModel.resendEnabled.get()
        boolean viewModelResendEnabledGet = false;
        ResetRunnable resetRunnableViewModelResendCodeAndroid = null;
        SmsTextListener viewModelVerifyOtpAndroidDatabindingAdapterTextViewBeforeTextChangedAndroidDatabindingAdapterTextViewOnTextChangedAndroidDatabindingAdapterTextViewAfterTextChangedAndroidTextTextWatcher = null;
        java.lang.String resendTextResourcesGetStringViewModelPhone = null;
        // read viewModel.resendText.get()
        java.lang.String viewModelResendTextGet = null;
        OtpViewModel viewModel = this.viewModel;

        // Mask 0xf covers every flag, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xa means the model was replaced or a full refresh was requested; both
            // listeners are pointed at the current model and the prompt is formatted with its
            // phone number.
            if ((dirtyFlags & 0xaL) != 0) {
                java.lang.String viewModelPhone = null;
                if (viewModel != null) {
                    resetRunnableViewModelResendCodeAndroid = resetRunnable;
                    if (resetRunnable == null) {
                        resetRunnableViewModelResendCodeAndroid = new ResetRunnable();
                        this.resetRunnable = resetRunnableViewModelResendCodeAndroid;
                    }
                    // withModel returns null for a null model, but this branch only runs with a
                    // non-null one, so the cached instance comes back.
                    resetRunnableViewModelResendCodeAndroid = resetRunnableViewModelResendCodeAndroid.withModel(viewModel);

                    viewModelPhone = viewModel.getPhone();

                    viewModelVerifyOtpAndroidDatabindingAdapterTextViewBeforeTextChangedAndroidDatabindingAdapterTextViewOnTextChangedAndroidDatabindingAdapterTextViewAfterTextChangedAndroidTextTextWatcher = textListener;
                    if (textListener == null) {
                        viewModelVerifyOtpAndroidDatabindingAdapterTextViewBeforeTextChangedAndroidDatabindingAdapterTextViewOnTextChangedAndroidDatabindingAdapterTextViewAfterTextChangedAndroidTextTextWatcher = new SmsTextListener();
                        this.textListener = viewModelVerifyOtpAndroidDatabindingAdapterTextViewBeforeTextChangedAndroidDatabindingAdapterTextViewOnTextChangedAndroidDatabindingAdapterTextViewAfterTextChangedAndroidTextTextWatcher;
                    }
                    viewModelVerifyOtpAndroidDatabindingAdapterTextViewBeforeTextChangedAndroidDatabindingAdapterTextViewOnTextChangedAndroidDatabindingAdapterTextViewAfterTextChangedAndroidTextTextWatcher = viewModelVerifyOtpAndroidDatabindingAdapterTextViewBeforeTextChangedAndroidDatabindingAdapterTextViewOnTextChangedAndroidDatabindingAdapterTextViewAfterTextChangedAndroidTextTextWatcher.withModel(viewModel);
                }
                // Also runs with no model, in which case the phone argument to the format string
                // is null.
                android.content.res.Resources resendTextResources = resendText.getResources();
                resendTextResourcesGetStringViewModelPhone = resendTextResources.getString(ResourceIds.enter_sms, viewModelPhone);
            }
            // Mask 0xb means resendEnabled changed, the model was replaced, or a full refresh was
            // requested; re-registering local field 0 moves observation to the current model's
            // resendEnabled, or drops it when there is none.
            if ((dirtyFlags & 0xbL) != 0) {
                // read viewModel.resendEnabled
                ObservableBoolean viewModelResendEnabled = null;
                if (viewModel != null) {
                    viewModelResendEnabled = viewModel.resendEnabled;
                }
                updateRegistration(0, viewModelResendEnabled);

                // With no model or no field, the value stays false, so the button below ends up
                // disabled.
                if (viewModelResendEnabled != null) {
                    viewModelResendEnabledGet = viewModelResendEnabled.get();
                }
            }
            // Mask 0xe means resendText changed, the model was replaced, or a full refresh was
            // requested; local field 2 is re-registered the same way.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.resendText
                ObservableField<String> viewModelResendText = null;
                if (viewModel != null) {
                    viewModelResendText = viewModel.resendText;
                }
                updateRegistration(2, viewModelResendText);

                if (viewModelResendText != null) {
                    viewModelResendTextGet = viewModelResendText.get();
                }
            }
        }
        // Example: a change to resendEnabled alone sets 0x1; 0xa & 0x1 is 0, so the listeners and
        // prompt are left alone, while 0xb & 0x1 is non-zero, so only the enabled state is re-read
        // and applied.
        if ((0xaL & dirtyFlags) != 0) {
            BindingAdapters.setSmsCallback(this.smsInput, viewModelVerifyOtpAndroidDatabindingAdapterTextViewBeforeTextChangedAndroidDatabindingAdapterTextViewOnTextChangedAndroidDatabindingAdapterTextViewAfterTextChangedAndroidTextTextWatcher);
            BindingAdapters.setOnClickRunnable(this.submitButton, resetRunnableViewModelResendCodeAndroid);
            TextViewBindingAdapter.setText(this.resendText, resendTextResourcesGetStringViewModelPhone);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.submitButton.setEnabled(viewModelResendEnabledGet);
            // setAllCaps exists on TextView only from API 14, hence the guard.
            if (ViewDataBinding.getBuildSdkInt() >= 14) {
                this.submitButton.setAllCaps(viewModelResendEnabledGet);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The button's label comes from resendText, so it follows that field's notifications
            // without re-running the listener block.
            TextViewBindingAdapter.setText(this.submitButton, viewModelResendTextGet);
        }
    }
    // Listener Stub Implementations
    public static class SmsTextListener implements SMSInputView.Callback {
        private OtpViewModel model;

        /**
         * Returns null when given null; executeBindings only calls it with a non-null model.
         */
        public SmsTextListener withModel(OtpViewModel model) {
            this.model = model;
            if(model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onCodeEntered(String code) {
            // Forwards each code reported by the SMS input to the current model's verifyOtp.
            this.model.verifyOtp(code);
        }
    }
    public static class ResetRunnable implements Runnable {
        private OtpViewModel model;

        public ResetRunnable withModel(OtpViewModel model) {
            this.model = model;
            if(model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void run() {
            // Runs on button click and asks the current model to resend the code.
            this.model.resendCode();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): model
        flag 2 (0x4L): code
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
