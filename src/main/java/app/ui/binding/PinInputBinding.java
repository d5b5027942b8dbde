/*
 * Binds a PIN entry screen to a PinEnterViewModel. Its own dirty bits are 0x1 for the title field,
 * 0x2 for the model and 0x4 for a full rebind. executeBindings takes and clears these bits and
 * re-reads the model's title. On a model change or full rebind it also rebuilds the click,
 * PIN-entry and fingerprint handlers and the two visibility flags. Each handler is a small
 * reusable object that forwards one view event to a single model method.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.pin.enter.PinEnterViewModel;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.auth.ui.widgets.PinInputView;

public class PinInputBinding extends PinBaseBinding {

    /**
     * This layout includes no child layouts, so the bindings have no included slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    /**
     * These handler objects are kept across passes and rebound to the current model instead of
     * being allocated again.
     */
    private RetryRunnable mRetryRunnable;
    private ReloadRunnable mReloadRunnable;
    private SubmitRunnable mSubmitRunnable;
    private PinDoneListener mClearListener;
    private PinTextListener mTextListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces the value with the
     * full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public PinInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PinInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observable local id count: id 0 is the title field and id 1 is the model.
        // The view slots go to the base class by index.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (Button) bindings[5]
                , (PinInputView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.iconView.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pinInput.setTag(null);
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangePinModelTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePinModel(PinEnterViewModel PinModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local id 0 sets bit 0x1 and id 1 sets bit 0x2. Only whole-object change notifications
        // count.
        switch (localFieldId) {
            case 0:
                return onChangePinModelTitle((ObservableField<String>) observable, fieldId);
            case 1:
                return onChangePinModel((PinEnterViewModel) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            // Any variable id other than viewModel returns false and leaves the binding untouched.
            setPinModel((PinEnterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPinModel(PinEnterViewModel PinModel) {
        // Registering under id 1 moves the listener to the new model. Bit 0x2 then rebuilds both
        // the handlers and the title.
        updateRegistration(1, PinModel);
        this.PinModel = PinModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String titleGet = null;
        ObservableField<String> title = null;
        RetryRunnable pinModelRetry = null;
        boolean touchToIdentify = false;
        boolean submitButtonVisible = false;
        ReloadRunnable pinModelReloadAuthInfo = null;
        PinEnterViewModel PinModel = null;
        PinTextListener pinModelTextListener = null;
        PinDoneListener pinModelClearListener = null;
        SubmitRunnable pinModelSubmitRunnable = null;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Get PinModel
        PinModel = this.PinModel;
        // 0x7 means any bit is set. The title is re-fetched and re-registered under id 0 so that a
        // new model's title field is observed.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6 = model or full rebind. A title-only change skips this block, and with a null
            // model the handlers and flags keep their null or false initial values, which clears
            // the views' listeners.
            if ((dirtyFlags & 0x6L) != 0 && PinModel != null) {
                // read PinModel.dismiss()
                pinModelRetry = mRetryRunnable;
                if (pinModelRetry == null) {
                    pinModelRetry = new RetryRunnable();
                    mRetryRunnable = pinModelRetry;
                }
                pinModelRetry = pinModelRetry.bind(PinModel);
                // read PinModel.loadAuthInfo()
                pinModelReloadAuthInfo = mReloadRunnable;
                if (pinModelReloadAuthInfo == null) {
                    pinModelReloadAuthInfo = new ReloadRunnable();
                    mReloadRunnable = pinModelReloadAuthInfo;
                }
                pinModelReloadAuthInfo = pinModelReloadAuthInfo.bind(PinModel);
                // read PinModel.isFingerprintEnabled()
                touchToIdentify = PinModel.isFingerprintEnabled();
                pinModelSubmitRunnable = mSubmitRunnable;
                if (pinModelSubmitRunnable == null) {
                    pinModelSubmitRunnable = new SubmitRunnable();
                    mSubmitRunnable = pinModelSubmitRunnable;
                }
                pinModelSubmitRunnable = pinModelSubmitRunnable.bind(PinModel);
                // read PinModel.isForgotPinEnabled()
                submitButtonVisible = PinModel.isForgotPinEnabled();
                pinModelClearListener = mClearListener;
                if (pinModelClearListener == null) {
                    pinModelClearListener = new PinDoneListener();
                    mClearListener = pinModelClearListener;
                }
                pinModelClearListener = pinModelClearListener.bind(PinModel);
                pinModelTextListener = mTextListener;
                if (pinModelTextListener == null) {
                    pinModelTextListener = new PinTextListener();
                    mTextListener = pinModelTextListener;
                }
                pinModelTextListener = pinModelTextListener.bind(PinModel);
            }
            if (PinModel != null) {
                // read PinModel.title
                title = PinModel.getTitle();
            }
            // A null title drops the previous registration, and titleGet then stays null, which
            // clears the text.
            updateRegistration(0, title);
            if (title != null) {
                // read PinModel.title.value
                titleGet = title.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The icon calls dismiss, the submit button is shown by the forgot-PIN flag and
            // reloads auth info, the PIN input forwards entry and fingerprint requests, and the
            // back button runs the submit runnable.
            BindingAdapters.setOnClickRunnable(this.iconView, pinModelRetry);
            BindingAdapters.setVisible(this.submitButton, submitButtonVisible);
            BindingAdapters.setOnClickRunnable(this.submitButton, pinModelReloadAuthInfo);
            BindingAdapters.setPinCallback(this.pinInput, pinModelTextListener);
            BindingAdapters.setPinFingerprintListener(this.pinInput, pinModelClearListener);
            BindingAdapters.setPinSpecialButtonVisible(this.pinInput, touchToIdentify);
            BindingAdapters.setOnClickRunnable(this.backButton, pinModelSubmitRunnable);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Guarded by 0x7 because both a title change and a model change can replace the text.
            TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the bits with 0x4 alone is enough, because every group mask includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending state is only this binding's own bits; it has no child bindings to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bound to the back button, it calls showProcessingToast on the model.
     */
    public static class SubmitRunnable implements Runnable {

        private PinEnterViewModel mViewModel;

        public SubmitRunnable bind(PinEnterViewModel viewModel) {
            this.mViewModel = viewModel;
            // As with every handler here, binding a null model yields null so the view gets no
            // listener.
            return viewModel == null ? null : this;
        }

        @Override
        public void run() {
            mViewModel.showProcessingToast();
        }
    }

    /**
     * Bound to the submit button, it calls loadAuthInfo on the model.
     */
    public static class ReloadRunnable implements Runnable {

        private PinEnterViewModel mViewModel;

        public ReloadRunnable bind(PinEnterViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void run() {
            mViewModel.loadAuthInfo();
        }
    }

    /**
     * Bound to the icon view, it calls dismiss on the model.
     */
    public static class RetryRunnable implements Runnable {

        private PinEnterViewModel mViewModel;

        public RetryRunnable bind(PinEnterViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void run() {
            mViewModel.dismiss();
        }
    }

    /**
     * Receives the entered PIN from the input view and passes it to submitPhone.
     */
    public static class PinTextListener implements PinInputView.PinCallback {

        private PinEnterViewModel mViewModel;

        public PinTextListener bind(PinEnterViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onPinEntered(String pin) {
            mViewModel.submitPhone(pin);
        }
    }

    /**
     * Receives the input view's fingerprint request and calls startPinPrompt on the model.
     */
    public static class PinDoneListener implements PinInputView.FingerprintListener {

        private PinEnterViewModel mViewModel;

        public PinDoneListener bind(PinEnterViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onFingerprintRequested() {
            mViewModel.startPinPrompt();
        }
    }
}
