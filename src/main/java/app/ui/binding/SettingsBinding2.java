/*
 * Abstract binding for a vehicle settings screen: a LinearLayout container holding five
 * SettingExpandableLayout sections. A VehicleSettingsViewModel is supplied through setViewModel to
 * a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingExpandableLayout;

import app.inbox.settings.VehicleSettingsViewModel;

public abstract class SettingsBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final SettingExpandableLayout section1;
    public final SettingExpandableLayout section2;
    public final SettingExpandableLayout section3;
    public final SettingExpandableLayout section4;
    public final SettingExpandableLayout section5;
    /**
     * Protected so that the concrete subclass implementing setViewModel can keep the model it
     * binds.
     */
    protected VehicleSettingsViewModel mViewModel;

    /**
     * The parameters interleave the sections with LinearLayout dividers from the second section
     * on, so a subclass must pass views in exactly this order. The container and the five sections
     * are stored as fields.
     */
    protected SettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , SettingExpandableLayout section1
        , SettingExpandableLayout section2
        , LinearLayout section2Divider
        , SettingExpandableLayout section3
        , LinearLayout section3Divider
        , SettingExpandableLayout section4
        , LinearLayout section4Divider
        , SettingExpandableLayout section5
        , LinearLayout section5Divider
        , LinearLayout section5Divider2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
    }
    public abstract void setViewModel(VehicleSettingsViewModel viewModel);
}
