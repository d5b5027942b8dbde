/*
 * Abstract data binding base for a brand list item, holding the logo image, name text and
 * container layout for a subclass to fill from the protected Brand variable.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.cars.model.Brand;

public abstract class BrandItemBinding extends ViewDataBinding {

    // variables
    protected Brand brand;
    // ids
    public final AppCompatImageView logo;
    public final ConstraintLayout root;
    public final AppCompatTextView name;

    /**
     * root2 is the ConstraintLayout kept in the field named root, separate from the View root that
     * is handed to ViewDataBinding.
     */
    protected BrandItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView logo,
                               ConstraintLayout root2, AppCompatTextView name) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
        this.root = root2;
        this.name = name;
    }
}
