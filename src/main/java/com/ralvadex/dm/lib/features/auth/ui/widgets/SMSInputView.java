/*
 * Entry view for a six-digit code received by SMS, typed into a text field and shown as a row of
 * dots. setupListeners makes focus drive the soft keyboard. It also adds a watcher that refreshes
 * the dots and the backspace on every change and hands the text to the callback when it is exactly
 * six characters long. The outcome methods then either drop focus or clear the field, and clearing
 * runs back through the watcher to empty the dots.
 */
package com.ralvadex.dm.lib.features.auth.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatEditText;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.text.util.ViewUtils;

public class SMSInputView extends FrameLayout {

    private PinCodeRoundView codeRoundView;
    private AppCompatEditText smsInput;
    private AppCompatImageView backspaceButton;

    private Callback callback;

    public SMSInputView(Context context) {
        super(context);
        initViews();
    }

    public SMSInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SMSInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        if (!isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rootView = inflater.inflate(LayoutIds.view_sms_input, this, true);
            codeRoundView = (PinCodeRoundView) rootView.findViewById(ViewIds.codeRoundView);
            smsInput = (AppCompatEditText) rootView.findViewById(ViewIds.smsInput);
            backspaceButton = (AppCompatImageView) rootView.findViewById(ViewIds.backspace);
        }
    }


    public void clearInput() {
        smsInput.getText().clear();
    }

    /**
     * Clearing refreshes the dots to zero through the watcher; the error state is applied after
     * that.
     */
    public void resetInput() {
        clearInput();
        codeRoundView.showError();
    }

    /**
     * The code was accepted: the input gives up focus, which hides the keyboard.
     */
    public void showSuccess() {
        smsInput.clearFocus();
    }

    /**
     * The code was refused: the input is cleared and the dots show the error state.
     */
    public void showFailure() {
        resetInput();
    }

    public void resetWithAnimation() {
        clearInput();
        codeRoundView.playAnimation(200L);
    }

    public AppCompatImageView getBackspace() {
        return backspaceButton;
    }

    public PinCodeRoundView getCodeRoundView() {
        return codeRoundView;
    }

    public AppCompatEditText getSmsInput() {
        return smsInput;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The text is emptied before the watcher exists, so this reset does not reach the callback.
     */
    public void setupListeners() {
        codeRoundView.setPinLength(6);
        codeRoundView.refresh(0);

        smsInput.setText("");

        // Registered before requestFocus so that the initial focus already opens the keyboard.
        // showSuccess relies on this same listener to close it.
        smsInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                ViewUtils.showKeyboard(smsInput);
            } else {
                ViewUtils.hideKeyboard(smsInput);
            }
        });

        smsInput.requestFocus();

        smsInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String pin = s.toString();
                int pinLength = pin.length();

                codeRoundView.refresh(pinLength);


                if (pinLength > 0) {
                    backspaceButton.setVisibility(View.VISIBLE);
                } else {
                    backspaceButton.setVisibility(View.GONE);
                }

                // Fires on every change that leaves exactly six characters, for example after a
                // backspace and a new digit. setCallback must have been called by then.
                if (pinLength == 6) {
                    callback.onCodeEntered(pin);
                }
            }
        });

        backspaceButton.setOnClickListener(view -> deleteLastDigit());
    }

    /**
     * Expects non-empty text; the backspace button is shown only when there is input.
     */
    public void deleteLastDigit() {
        smsInput.getText().delete(smsInput.length() - 1, smsInput.length());
    }

    public interface Callback {
        void onCodeEntered(String code);
    }
}
