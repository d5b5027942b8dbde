/*
 * Binding base for a profile card with an image and two included icon-and-text sections, bound to
 * a ProfileViewModel through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.inbox.settings.ProfileViewModel;

public abstract class ImageCardBinding extends ViewDataBinding {
    public final ImageView imageView;
    protected ProfileViewModel mViewModel;
    public final IconTextBaseBinding section1;
    public final IconTextBaseBinding section2;

    public abstract void setViewModel(ProfileViewModel profileViewModel);

    protected ImageCardBinding(Object obj, View view, int i, ImageView imageView2, IconTextBaseBinding iconTextBaseBinding, IconTextBaseBinding iconTextBaseBinding2, LinearLayout linearLayout) {
        super(obj, view, i);
        this.imageView = imageView2;
        this.section1 = iconTextBaseBinding;
        // Each included section is registered with this binding as its container; the LinearLayout
        // argument is not stored.
        setContainedBinding(this.section1);
        this.section2 = iconTextBaseBinding2;
        setContainedBinding(this.section2);
    }
}
