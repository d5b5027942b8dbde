/*
 * Binding base for a settings screen with two filter buttons, two expandable setting sections and
 * an included image section, driven by an RccSettingsViewModel set through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.inbox.settings.RccSettingsViewModel;
import com.ralvadex.dm.lib.features.settings.ui.SettingLayout;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingExpandableLayout;
import com.ralvadex.dm.lib.features.telematics.ui.FilterButton;

public abstract class FilterButtonsBinding extends ViewDataBinding {
    public final SettingExpandableLayout expandableLayout1;
    public final SettingExpandableLayout expandableLayout2;
    public final FilterButton filterButton1;
    public final FilterButton filterButton2;
    public final ImageBinding sectionLayout;
    protected RccSettingsViewModel mViewModel;

    public abstract void setViewModel(RccSettingsViewModel rccSettingsViewModel);

    /**
     * The SettingLayout argument and the final View argument are not stored.
     */
    protected FilterButtonsBinding(Object obj, View view, int i, FilterButton filterButton, FilterButton filterButton2, ImageBinding imageBinding, SettingExpandableLayout settingExpandableLayout, SettingLayout settingLayout, SettingExpandableLayout settingExpandableLayout2, View view2) {
        super(obj, view, i);
        this.filterButton1 = filterButton;
        this.filterButton2 = filterButton2;
        this.sectionLayout = imageBinding;
        // Marks this binding as the container of the included ImageBinding, so the child is
        // managed through this parent.
        setContainedBinding(this.sectionLayout);
        this.expandableLayout1 = settingExpandableLayout;
        this.expandableLayout2 = settingExpandableLayout2;
    }
}
