/*
 * PIN entry panel driven by an on-screen keypad rather than a text field. Key presses append
 * digits to pinBuffer, and updateUi mirrors the buffer's length onto the dot row and the backspace
 * visibility. Once four digits are collected, the keypad is locked and the PIN goes to the
 * callback. The caller then unlocks the keypad through hideLoading, resetInput or resetAfterDelay,
 * or keeps it locked with shakeAndLock. resetInput must run before the other methods, because it
 * creates the buffer and installs the key and backspace handlers.
 */
package com.ralvadex.dm.lib.features.auth.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class PinInputView extends FrameLayout {

    private PinCodeRoundView codeRoundView;
    private KeyboardView keyboard;
    private AppCompatImageView backspaceButton;

    private PinCallback callback;
    private FingerprintListener fingerprintListener;
    /**
     * Digits entered so far; null until resetInput runs.
     */
    private String pinBuffer;

    public PinInputView(Context context) {
        super(context);
        initViews();
    }

    public PinInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PinInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        if (!isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rootView = inflater.inflate(LayoutIds.view_pin_input, this, true);
            codeRoundView = (PinCodeRoundView) rootView.findViewById(ViewIds.codeRoundView);
            keyboard = (KeyboardView) rootView.findViewById(ViewIds.pinCodeKeyboard);
            backspaceButton = (AppCompatImageView) rootView.findViewById(ViewIds.backspace);
        }
    }

    /**
     * Update the PIN related ui
     */
    private void updateUi() {
        if (pinBuffer.length() > 0) {
            backspaceButton.setVisibility(View.VISIBLE);
        } else {
            backspaceButton.setVisibility(View.GONE);
        }

        codeRoundView.refresh(pinBuffer.length());
    }

    /**
     * Resets the PIN input and closed state
     */
    public void resetInput() {
        pinBuffer = "";
        codeRoundView.setPinLength(4);
        updateUi();

        // Enable keyboard
        keyboard.setClickable(true);
        // Setup listener
        keyboard.setKeyboardButtonClickedListener(keyboardButton -> {
            // The special key asks for fingerprint authentication and adds nothing to the buffer.
            if (keyboardButton == KeyboardButtonView.KeyboardButton.BUTTON_SPECIAL) {
                fingerprintListener.onFingerprintRequested();
            } else {
                pinBuffer += keyboardButton.getButtonValue();
                updateUi();

                // The keypad is made unclickable before the callback runs, so no further digit can
                // arrive while the PIN is being handled.
                if (pinBuffer.length() >= 4) {
                    // Disable keyboard input
                    keyboard.setClickable(false);
                    backspaceButton.setVisibility(View.GONE);
                    callback.onPinEntered(pinBuffer);
                }
            }
        });

        backspaceButton.setVisibility(View.GONE);
        backspaceButton.setOnClickListener(view -> {
            if (pinBuffer.length() > 0) {
                // The pattern ".$" matches only the final character, so "123" becomes "12"; an
                // empty buffer is left as it is.
                pinBuffer = pinBuffer.replaceFirst(".$", "");
            }

            updateUi();
        });
    }

    /**
     * Resets the PIN input and closed state after the animation
     */
    public void resetAfterDelay() {
        backspaceButton.setVisibility(View.GONE);
        keyboard.setClickable(false);

        // The buffer is cleared only after the 2000 ms animation ends. Until then the filled dots
        // stay visible and the keypad stays locked.
        codeRoundView.playAnimationAndThen(2000L, () -> {
            // Clear the pin buffer and reset UI
            pinBuffer = "";
            updateUi();
            keyboard.setClickable(true);
        });
    }

    /**
     * Locks the keyboard while the entered PIN is being checked
     */
    public void showLoading() {
        backspaceButton.setVisibility(View.GONE);
        keyboard.setClickable(false);
    }

    /**
     * Unlocks the keyboard once the check is over
     */
    public void hideLoading() {
        keyboard.setClickable(true);
        updateUi();
    }

    /**
     * Plays the PIN code animation and locks the PIN panel
     */
    public void shakeAndLock() {
        backspaceButton.setVisibility(View.GONE);
        keyboard.setClickable(false);
        codeRoundView.playAnimation(200L);
    }

    /**
     * Sets the callback for the PIN input panel
     */
    public void setCallback(PinCallback callback) {
        this.callback = callback;
    }

    /**
     * Fingerprint setup
     */
    public void setFingerprintListener(FingerprintListener fingerprintListener) {
        this.fingerprintListener = fingerprintListener;
    }

    /**
     * Sets the visibility of special button which is used for touch
     * fingerprint involving
     */
    public void setSpecialButtonVisibility(int visibility) {
        keyboard.setSpecialButtonVisibility(visibility);
    }

    /**
     * False maps to INVISIBLE rather than GONE, so the key still keeps its place in the keypad
     * layout.
     */
    public void setSpecialButtonVisibility(boolean visible) {
        keyboard.setSpecialButtonVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public interface FingerprintListener {
        void onFingerprintRequested();
    }

    public interface PinCallback {
        void onPinEntered(String pin);
    }
}
