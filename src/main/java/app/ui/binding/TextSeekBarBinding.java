/*
 * Abstract binding base for a seek bar with start and end labels that holds a bindable
 * CreditDetailsViewModel; the constructor only stores the views for a concrete subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.credit.dealerselect.CreditDetailsViewModel;

public abstract class TextSeekBarBinding extends ViewDataBinding {
    @Bindable
    protected CreditDetailsViewModel viewModel;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView startLabel;
    @NonNull
    public final TextView endLabel;

    /**
     * The arguments are positional: startLabel, label, endLabel, seekBar and labelEnd; only
     * startLabel, endLabel and seekBar become public fields.
     */
    protected TextSeekBarBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final TextView startLabel, @NonNull final TextView label, @NonNull final TextView endLabel, @NonNull final SeekBar seekBar, @NonNull final TextView labelEnd) {
        super(bindingComponent, root, localFieldCount);
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.seekBar = seekBar;
    }
}
