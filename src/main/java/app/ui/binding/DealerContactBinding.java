/*
 * Abstract binding base that only holds a bindable DealerContact field for a concrete subclass to
 * read.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.model.DealerContact;

public abstract class DealerContactBinding extends ViewDataBinding {
    @Bindable
    protected DealerContact dealerContact;

    protected DealerContactBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
