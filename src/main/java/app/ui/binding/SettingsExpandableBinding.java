/*
 * Abstract binding base for a profile settings screen that exposes three expandable setting groups
 * and an included toolbar binding, and holds a bindable ProfileSettingsViewModel. The constructor
 * stores those four fields, links the included toolbar as a child binding, and leaves the setter
 * to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.inbox.settings.ProfileSettingsViewModel;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingExpandableLayout;

public abstract class SettingsExpandableBinding extends ViewDataBinding {
    @Bindable
    protected ProfileSettingsViewModel viewModel;
    @NonNull
    public final SettingExpandableLayout settingsGroupOne;
    @NonNull
    public final SettingExpandableLayout settingsGroupThree;
    @NonNull
    public final SettingExpandableLayout settingsGroupTwo;
    /**
     * A binding object for an included layout, not a view, so its views are reached through it.
     */
    @NonNull
    public final ImageBinding includedToolbar;

    /**
     * The arguments are positional and must follow this exact order from the subclass; only the
     * three groups and the included toolbar are kept in fields.
     */
    protected SettingsExpandableBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final SettingExpandableLayout settingsGroupOne, @NonNull final RelativeLayout settingsToolbar, @NonNull final SettingExpandableLayout settingsGroupTwo, @NonNull final RelativeLayout settingsToolbarOverlay, @NonNull final ImageBinding includedToolbar, @NonNull final ImageView settingsBackground, @NonNull final LinearLayout toolbarButtons, @NonNull final LinearLayout settingsScroll, @NonNull final SettingExpandableLayout settingsGroupThree, @NonNull final RelativeLayout settingsFooter) {
        super(bindingComponent, root, localFieldCount);
        this.settingsGroupOne = settingsGroupOne;
        this.settingsGroupTwo = settingsGroupTwo;
        this.includedToolbar = includedToolbar;
        // Registers the included toolbar binding as a child of this binding.
        this.setContainedBinding(this.includedToolbar);
        this.settingsGroupThree = settingsGroupThree;
    }

    /**
     * A concrete subclass must store the view model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable final ProfileSettingsViewModel p0);
}
