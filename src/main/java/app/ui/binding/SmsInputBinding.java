/*
 * Declares the binding for an OTP entry layout, keeping the SMS input widget, the submit button
 * and the resend text. It carries a bindable OtpViewModel that is set through a subclass's
 * setViewModel, which accepts null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.auth.ui.widgets.SMSInputView;

import features.otp.OtpViewModel;

/**
 * XML binding class for OTP input screen.
 *
 */
public abstract class SmsInputBinding extends ViewDataBinding {

    //region Views
    @NonNull
    public final SMSInputView smsInput;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView resendText;
    //endregion

    //region Variables
    @Bindable
    protected OtpViewModel viewModel;
    //endregion

    protected SmsInputBinding(Object context, View root, int count,
                              SMSInputView input, Button submit, TextView resend, View divider) {
        // ViewDataBinding takes the context, root and count, and then input, submit and resend are
        // stored into smsInput, submitButton and resendText.
        super(context, root, count);
        smsInput = input;
        submitButton = submit;
        resendText = resend;
    }

    public abstract void setViewModel(@Nullable OtpViewModel item);
}
