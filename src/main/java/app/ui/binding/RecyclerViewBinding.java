/*
 * Abstract base for a list screen. It exposes the RecyclerView, its ProgressBar and the container
 * layout; the error container include is not kept, and subclasses hold a BaseScreen in mViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base2.BaseScreen;

public abstract class RecyclerViewBinding extends ViewDataBinding{
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout loadingContainer;
    protected RecyclerViewBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container, ProgressBar progressBar, RecyclerView list, View errorContainerInclude) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar=progressBar;
        // The list argument is published as recyclerView, and the container argument as
        // loadingContainer.
        this.recyclerView=list;
        this.loadingContainer=container;
    }
    protected BaseScreen mViewModel;
}
