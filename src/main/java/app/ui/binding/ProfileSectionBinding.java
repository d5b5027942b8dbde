/*
 * Base binding that keeps a nullable DeviceDetailViewModel in sectionViewModel, while subclasses
 * implement setSectionViewModel and do the view updates.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.history.filter.DeviceDetailViewModel;

public abstract class ProfileSectionBinding extends ViewDataBinding {
    @Nullable
    protected DeviceDetailViewModel sectionViewModel;

    protected ProfileSectionBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setSectionViewModel(@Nullable DeviceDetailViewModel sectionViewModel);
}
