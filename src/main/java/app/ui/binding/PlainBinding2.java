package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * XML binding class without views or variables.
 *
 */
public abstract class PlainBinding2 extends ViewDataBinding {

    //region Constructor
    protected PlainBinding2(Object context, View root, int within) {
        super(context, root, within);
    }
    //endregion
}
