/*
 * Binding base that exposes one text view and a VehicleSettingsViewModel set through setViewModel;
 * the constructor keeps only the first of its two text views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.inbox.settings.VehicleSettingsViewModel;

public abstract class TextViewModelBinding extends ViewDataBinding {
    protected VehicleSettingsViewModel mViewModel;
    public final TextView textView;

    public abstract void setViewModel(VehicleSettingsViewModel vehicleSettingsViewModel);

    protected TextViewModelBinding(Object obj, View view, int i, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.textView = textView2;
    }
}
