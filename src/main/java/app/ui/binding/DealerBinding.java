/*
 * Base binding whose only state is a nullable DealerMapFragment kept in dealerViewModel, which
 * subclasses set by implementing setDealerViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.dealers.search.DealerMapFragment;

public abstract class DealerBinding extends ViewDataBinding {

    @Nullable
    protected DealerMapFragment dealerViewModel;

    protected DealerBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setDealerViewModel(@Nullable DealerMapFragment dealerViewModel);
}
