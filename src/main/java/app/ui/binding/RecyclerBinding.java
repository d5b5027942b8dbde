/*
 * Binding type for a screen whose RecyclerView sits between a ButtonBaseBinding header and an
 * ImageBinding footer. A StartByScheduleViewModel is supplied through the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.inbox.settings.StartByScheduleViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {

    // views
    public final ButtonBaseBinding headerBinding;
    public final ImageBinding footerBinding;
    public final RecyclerView recyclerView;

    // variables
    protected StartByScheduleViewModel viewModel;

    protected RecyclerBinding(Object component, View root, int bindingCount,
                              ButtonBaseBinding headerBinding, ImageBinding footerBinding, RecyclerView recyclerView) {
        super(component, root, bindingCount);
        this.headerBinding = headerBinding;
        // Registers each included binding as contained by this one right after storing it, so both
        // the header and the footer are linked to this parent.
        setContainedBinding(this.headerBinding);
        this.footerBinding = footerBinding;
        setContainedBinding(this.footerBinding);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(StartByScheduleViewModel viewModel);
}
