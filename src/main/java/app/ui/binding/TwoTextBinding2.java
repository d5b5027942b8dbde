package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * XML binding class for showing two lines of text.
 *
 */
public abstract class TwoTextBinding2 extends ViewDataBinding {

    //region Constructor
    protected TwoTextBinding2(Object component, View root, int flag,
                              @Nullable TextView title, @Nullable TextView subtitle) {
        super(component, root, flag);
    }


    //endregion
}
