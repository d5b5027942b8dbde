/*
 * Widget for choosing a new four-digit PIN and typing it a second time, with both entered into one
 * text field. setupListeners adds a text watcher that treats the first four characters as the PIN
 * and the next four as the repeat, fills the two dot rows and switches between their backspace
 * buttons. At eight characters it compares the two halves. On a match it clears with an animation
 * and passes the PIN to the callback; otherwise it clears and shows the error state on both rows.
 * setupListeners must run after inflation and after setCallback.
 */
package com.ralvadex.dm.lib.features.auth.ui.widgets;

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

public class PinCreateView extends FrameLayout {

    private PinCodeRoundView codeRoundView;
    private AppCompatEditText pinInput;
    private AppCompatImageView backspaceButton;

    private PinCodeRoundView repeatCodeRoundView;
    private AppCompatImageView repeatBackspaceButton;

    private Callback callback;

    public PinCreateView(Context context) {
        super(context);
        initViews();
    }

    public PinCreateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PinCreateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // In the layout editor nothing is inflated, so the child view fields stay null there.
        if (!isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rootView = inflater.inflate(LayoutIds.view_pin_create, this, true);
            codeRoundView = (PinCodeRoundView) rootView.findViewById(ViewIds.codeRoundView);
            pinInput = (AppCompatEditText) rootView.findViewById(ViewIds.pinInput);
            backspaceButton = (AppCompatImageView) rootView.findViewById(ViewIds.backspace);
            repeatCodeRoundView = (PinCodeRoundView) rootView.findViewById(ViewIds.repeatCodeRoundView);
            repeatBackspaceButton = (AppCompatImageView) rootView.findViewById(ViewIds.repeatBackspace);
        }
    }

    public AppCompatEditText getPinInput() {
        return pinInput;
    }

    /**
     * Ties the soft keyboard to whether the view is actually visible on screen, showing it when
     * visible and hiding it otherwise.
     */
    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);

        if (isVisible) {
            ViewUtils.showKeyboard(pinInput);
        } else {
            ViewUtils.hideKeyboard(pinInput);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Both rows are set to empty four-digit rows and both backspaces are hidden. The text is
     * emptied before the watcher is added, so this reset never reaches the callback.
     */
    public void setupListeners() {
        codeRoundView.setPinLength(4);
        codeRoundView.refresh(0);
        repeatCodeRoundView.setPinLength(4);
        repeatCodeRoundView.refresh(0);

        backspaceButton.setVisibility(View.GONE);
        repeatBackspaceButton.setVisibility(View.GONE);

        pinInput.setText("");
        pinInput.requestFocus();

        ViewUtils.showKeyboard(pinInput);

        pinInput.addTextChangedListener(new TextWatcher() {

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

                // Lengths 0 to 4 belong to the first PIN. Beyond that, for example at length 6,
                // the first row stays full and the repeat row shows 6 - 4 = 2 dots.
                if ((pinLength >= 0) && (pinLength <= 4)) {
                    codeRoundView.refresh(pinLength);
                    repeatCodeRoundView.refresh(0);
                } else {
                    int repeatCodeLength = pinLength - 4;
                    repeatCodeRoundView.refresh(repeatCodeLength);
                    codeRoundView.refresh(4);
                }


                // At most one backspace is visible at a time: the one beside the row currently
                // being typed.
                if (pinLength == 0) {
                    backspaceButton.setVisibility(View.GONE);
                    repeatBackspaceButton.setVisibility(View.GONE);
                } else if ((pinLength > 0) && (pinLength <= 4)) {
                    backspaceButton.setVisibility(View.VISIBLE);
                    repeatBackspaceButton.setVisibility(View.GONE);

                } else {
                    backspaceButton.setVisibility(View.GONE);
                    repeatBackspaceButton.setVisibility(View.VISIBLE);
                }

                // For "12341234" both halves are "1234", so "1234" is reported; "12341235" clears
                // the field and shows the error. Clearing runs this watcher again with empty text,
                // which resets the dots and backspaces. Because pin was copied to a String first,
                // the substring passed to the callback is unaffected by the clear.
                if (pinLength == 8) {
                    if (pin.substring(0, 4).equals(pin.substring(4))) {
                        resetWithAnimation();
                        callback.onPinEntered(pin.substring(0, 4));
                    } else {
                        resetAfterError();
                    }
                }
            }
        });


        backspaceButton.setOnClickListener(view -> deleteLastDigit());
        repeatBackspaceButton.setOnClickListener(view -> deleteLastDigit());
    }

    /**
     * Removes the last character and expects the text to be non-empty. The backspace buttons that
     * call it are shown only when there is input.
     */
    public void deleteLastDigit() {
        pinInput.getText().delete(pinInput.length() - 1, pinInput.length());
    }

    public void resetAfterError() {
        clearInput();
        codeRoundView.showError();
        repeatCodeRoundView.showError();
    }

    /**
     * Clearing returns both rows to empty through the watcher; each row then plays its animation
     * for 200 ms.
     */
    public void resetWithAnimation() {
        clearInput();
        codeRoundView.playAnimation(200L);
        repeatCodeRoundView.playAnimation(200L);
    }

    public void clearInput() {
        pinInput.getText().clear();
    }

    public interface Callback {
        void onPinEntered(String pin);
    }
}
