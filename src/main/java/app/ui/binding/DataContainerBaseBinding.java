/*
 * Abstract binding base for a list screen wrapped in a DataContainer. It exposes the outer
 * RelativeLayout and the DataContainer and holds a BaseScreen model for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.base2.BaseScreen;
import com.ralvadex.dm.lib.commons.ui.DataContainer;

public abstract class DataContainerBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final DataContainer dataContainer;
    // variables
    @Nullable
    protected BaseScreen ListModel;

    /**
     * The container and dataContainer fields are taken from the arguments by position.
     */
    protected DataContainerBaseBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, DataContainer dataContainer, FrameLayout progress, View swipe) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.dataContainer = dataContainer;
    }
}
