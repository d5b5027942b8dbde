/*
 * Binds a PIN creation layout to a nullable PinCreateViewModel and exposes the PinCreateView
 * publicly; subclasses implement setPinViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.pin.create.PinCreateViewModel;
import com.ralvadex.dm.lib.features.auth.ui.widgets.PinCreateView;

public abstract class PinCreateBinding extends ViewDataBinding {
    @NonNull
    public final PinCreateView pinCreateView;

    @Nullable
    protected PinCreateViewModel pinViewModel;

    /**
     * Only pinCreateView is stored from the views passed in, and localFieldCount goes to the base
     * binding.
     */
    protected PinCreateBinding(Object bindingComponent, View view, int localFieldCount,
                               PinCreateView pinCreateView, TextView disclaimerText, View divider0) {
        super(bindingComponent, view, localFieldCount);
        this.pinCreateView = pinCreateView;
    }

    public abstract void setPinViewModel(@Nullable PinCreateViewModel pinViewModel);
}
