/*
 * Seek bar that works with values from minValue to maxValue in fixed steps, while the underlying
 * SeekBar only sees progress from 0 to progressMax. updateMax derives progressMax from the range
 * and the step. progressToValue and setValue convert between the two scales, and an inverted bar
 * counts values down from the maximum. When the bar is built from attributes, it registers itself
 * as its own change listener. It then passes converted values on: each progress change goes to the
 * ProgressListener, and the end of a user touch goes to the ValueListener.
 */
package com.ralvadex.dm.lib.features.settings.ui.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.resources.StyleRes;

public class SettingSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
    /**
     * Receives every progress change, converted to a value, whether the change came from the user
     * or from code.
     */
    private ProgressListener progressListener;
    /**
     * Receives the current value only when a touch gesture ends, never on setValue calls.
     */
    private ValueListener changedListener;

    private boolean inverted;
    private int minValue = 0;
    private int maxValue = 100;
    /**
     * Highest progress, equal to (maxValue - minValue) / step rounded down; updateMax keeps it in
     * step with setMax.
     */
    private int progressMax;
    private int step = 1;

    public SettingSeekBar(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public SettingSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public SettingSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Without attributes the default fields stay as they are, and neither updateMax nor the
        // listener registration below runs.
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, StyleRes.SettingSeekBar, defStyleAttr, 0);
        minValue = a.getInteger(StyleRes.SettingSeekBar_ssb_min,0);
        maxValue = a.getInteger(StyleRes.SettingSeekBar_ssb_max,100);
        inverted = a.getBoolean(StyleRes.SettingSeekBar_ssb_inverted,false);
        setStepIfValid(a.getInteger(StyleRes.SettingSeekBar_ssb_step,1));
        a.recycle();

        updateMax();
        setOnSeekBarChangeListener(this);
    }

    /**
     * Rejects zero or negative steps because step is used as a divisor. It does not recompute the
     * max, so callers follow it with updateMax.
     */
    private void setStepIfValid(int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step can not be a negative number or equal to 0");
        }
       this.step = step;

    }

    public int getValue() {
        return progressToValue(getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        notifyProgressChanged(seekBar, progress, fromUser);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        notifyValueChanged(seekBar);

    }

    public void setChangedListener(ValueListener listener) {
        this.changedListener = listener;
    }

    public void setProgressChangedListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setStep(int step) {
        setStepIfValid(step);
        updateMax();
    }

    public void setValue(int value) {

        // Progress is the number of steps from minValue, rounded down by integer division: with
        // min 10, max 50 and step 5 (progressMax 8), value 27 gives progress 3 normally and 8 - 3
        // = 5 when inverted.
        if (inverted) {
            setProgress(progressMax - ((value - minValue) / step));
        } else {
            setProgress((value - minValue) / step);
        }

    }

    /**
     * Takes max first, then min. An unchanged range returns early, so setMax is not called again.
     */
    public void setRange(int max, int min) {
        if (this.maxValue == max && this.minValue == min) return;
        this.maxValue = max;
        this.minValue = min;
        updateMax();
    }

    private void updateMax() {
        progressMax = (maxValue - minValue) / step;
        setMax(progressMax);
    }

    // an inverted bar maps progress 0 to the maximum value
    public int progressToValue(int progress) {
        if (inverted) {
            // This reduces to maxValue - progress * step: with min 10, max 50 and step 5, progress
            // 3 gives 35.
            return (minValue + maxValue) - (progress * step + minValue);
        }
        return (progress * step) + minValue;
    }

    private void notifyProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (progressListener != null)
            progressListener.onProgressChanged(seekBar, progressToValue(progress), fromUser);
    }

    private void notifyValueChanged(SeekBar seekBar) {
        if (changedListener != null)
            changedListener.onValueChanged(seekBar, getValue());
    }
}
