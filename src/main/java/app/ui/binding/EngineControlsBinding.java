/*
 * Abstract binding base for an engine controls layout that exposes its start, stop and refresh
 * icons, two progress views, three toggles, two tintable buttons, four labels and an included
 * RccCardBinding as public fields. It also holds bindable MainViewModel and MyCarPresenter fields
 * for a concrete subclass to bind. The constructor only stores the views and links the included
 * status card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.rcc.ui.ProgressView;
import com.ralvadex.dm.lib.features.rcc.ui.StartEngineToggleButton;
import com.ralvadex.dm.lib.features.rcc.ui.TintableImageButton;
import com.ralvadex.dm.lib.features.rcc.ui.ToggleButton;
import com.ralvadex.dm.lib.features.rcc.ui.main.MainViewModel;
import com.ralvadex.dm.lib.features.rcc.ui.mycar.MyCarPresenter;

public abstract class EngineControlsBinding extends ViewDataBinding {
    @Bindable
    protected MainViewModel viewModel;
    @Bindable
    protected MyCarPresenter connectionViewModel;
    @NonNull
    public final AppCompatImageView startIcon;
    @NonNull
    public final AppCompatImageView stopIcon;
    @NonNull
    public final AppCompatImageView refreshIcon;
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final ProgressView progressOne;
    @NonNull
    public final StartEngineToggleButton startEngineToggle;
    @NonNull
    public final AppCompatTextView labelFour;
    /**
     * The included status card is a binding object rather than a view, so its views are reached
     * through it.
     */
    @NonNull
    public final RccCardBinding includedStatus;
    @NonNull
    public final TintableImageButton buttonOne;
    @NonNull
    public final ProgressView progressTwo;
    @NonNull
    public final ToggleButton toggleTwo;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final TintableImageButton buttonTwo;
    @NonNull
    public final AppCompatTextView labelThree;
    @NonNull
    public final ToggleButton toggleOne;

    /**
     * The arguments are positional and must arrive in exactly this order from the subclass, which
     * differs from the field declaration order; the guideline, image and separator are taken as
     * arguments but are not kept in fields.
     */
    protected EngineControlsBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final Guideline guideline, @NonNull final ImageView image, @NonNull final AppCompatImageView startIcon, @NonNull final AppCompatImageView stopIcon, @NonNull final AppCompatImageView refreshIcon, @NonNull final ProgressView progressOne, @NonNull final ProgressView progressTwo, @NonNull final ToggleButton toggleOne, @NonNull final StartEngineToggleButton startEngineToggle, @NonNull final ToggleButton toggleTwo, @NonNull final TintableImageButton buttonOne, @NonNull final TintableImageButton buttonTwo, @NonNull final View buttonSeparator, @NonNull final AppCompatTextView labelOne, @NonNull final AppCompatTextView labelTwo, @NonNull final AppCompatTextView labelThree, @NonNull final AppCompatTextView labelFour, @NonNull final RccCardBinding includedStatus) {
        super(bindingComponent, root, localFieldCount);
        this.startIcon = startIcon;
        this.stopIcon = stopIcon;
        this.refreshIcon = refreshIcon;
        this.labelOne = labelOne;
        this.progressOne = progressOne;
        this.startEngineToggle = startEngineToggle;
        this.labelFour = labelFour;
        this.includedStatus = includedStatus;
        this.buttonOne = buttonOne;
        this.progressTwo = progressTwo;
        this.toggleTwo = toggleTwo;
        this.labelTwo = labelTwo;
        this.buttonTwo = buttonTwo;
        this.labelThree = labelThree;
        this.toggleOne = toggleOne;
        // Registers the included status card binding as a child of this binding.
        this.setContainedBinding(this.includedStatus);
    }
}
