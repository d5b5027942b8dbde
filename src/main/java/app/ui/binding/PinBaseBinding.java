/*
 * Abstract binding base for the PIN entry screen. It exposes the icon, submit button, PIN input,
 * back button and title views. It also keeps a PinEnterViewModel, which subclasses store through
 * setPinModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.pin.enter.PinEnterViewModel;
import com.ralvadex.dm.lib.features.auth.ui.widgets.PinInputView;

public abstract class PinBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final PinInputView pinInput;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    // variables
    public abstract void setPinModel(@Nullable PinEnterViewModel PinModel);
    @Nullable
    protected PinEnterViewModel PinModel;

    /**
     * Each view argument is kept under a field with a different name: icon becomes iconView,
     * submit becomes submitButton, back becomes backButton and title becomes titleText. The
     * arguments are matched by position, so their order decides which view each field holds.
     */
    protected PinBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon, Button submit, PinInputView pinInput
        , ImageView back, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = icon;
        this.submitButton = submit;
        this.pinInput = pinInput;
        this.backButton = back;
        this.titleText = title;
    }
}
