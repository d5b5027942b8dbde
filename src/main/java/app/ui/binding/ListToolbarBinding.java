/*
 * Drives a list screen's layout from a view model: it hands the recycler view its list
 * configuration and passes two ObservableBoolean values the view model exposes, and their
 * inverses, to setVisible for four views. Bits of dirtyFlags record what changed: 0x1 the view
 * model, 0x2 the flag from getRefreshing in slot 1, 0x4 the flag from getLoading in slot 2, and
 * 0x8 a full invalidate. executeBindings reads and clears the mask under the lock, re-reads only
 * the values whose masks match, and then applies them. As a result, setViewModel or a change to
 * one flag leads to a partial rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.RecyclerConfig;
import app.resources.BindingIds;
import app.resources.ViewIds;
import app.ui.base2.LoadingViewModel;
import app.ui.base2.BaseScreen;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class ListToolbarBinding extends RecyclerViewBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Only the toolbar child is looked up by id, and it lands at index 5 of the bindings array.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.toolbar, 5);
    }

    private long dirtyFlags = -1;


    public ListToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ListToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 holds the view model, 1 the refreshing flag and 2 the loading
        // flag.
        super(bindingComponent, root, 3
                , (RelativeLayout) bindings[0], (ProgressBar) bindings[4]
                , (RecyclerView) bindings[2], (View) bindings[5]
        );
        loadingContainer.setTag(null);
        frameLayout = (FrameLayout) bindings[1];
        frameLayout.setTag(null);
        statusText = (TextView) bindings[3];
        statusText.setTag(null);
        progressBar.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((BaseScreen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BaseScreen viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }


    private final FrameLayout frameLayout;
    private final TextView statusText;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit. Each mask in executeBindings (0xf, 0x9, 0xb and 0xd)
            // contains it, so every view is set on the first pass.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        boolean variableSet = true;
        // The slot number chooses the handler, and each handler sets its own dirty bit, but only
        // for the all-properties notification.
        switch (variableId) {
            case 0:
                return onChangeViewModel((BaseScreen) variable, fieldId);
            case 1:
                return onChangeLoadingFlag((ObservableBoolean) variable, fieldId);
            case 2:
                return onChangeLoadingState((ObservableBoolean) variable, fieldId);
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    private boolean onChangeViewModel(BaseScreen viewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(ObservableBoolean loading, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingState(ObservableBoolean state, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidDatabindingVie3 = false;
        LoadingViewModel viewModel = mViewModel;
        ObservableBoolean loading1 = null;
        boolean viewVisibleInverseViewVie2 = false;
        boolean androidDatabindingVie = false;
        boolean viewVisibleInverseViewVie = false;
        RecyclerConfig recyclerViewListConfig = null;
        ObservableBoolean loading = null;

        // 0xf is the union of all four bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 means a new view model or a full rebind. The list config depends on neither
            // flag, so flag changes skip it.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.listConfig
                    recyclerViewListConfig = viewModel.getListConfig();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading (the refreshing flag: true while the list is empty)
                    loading = viewModel.getRefreshing();
                }
                // Re-registering slot 1 on each pass watches whichever ObservableBoolean the view
                // model returns now; passing null drops the earlier listener.
                updateRegistration(1, loading);

                // A null view model or flag leaves the value false, so statusText receives false
                // and the recycler receives true.
                if (loading != null) {
                    // read viewModel.loading.get()
                    androidDatabindingVie = loading.get();
                }


                // read !viewModel.loading.get()
                viewVisibleInverseViewVie2 = !androidDatabindingVie;
            }
            // 0xd means a new view model, a loading flag change (0x4) or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    loading1 = viewModel.getLoading();
                }
                updateRegistration(2, loading1);



                if (loading1 != null) {
                    // read viewModel.loadingState.get()
                    androidDatabindingVie3 = loading1.get();
                }
                // read !viewModel.loadingState.get()
                viewVisibleInverseViewVie = !androidDatabindingVie3;
            }
        }
        // frameLayout receives the loading flag and progressBar its inverse; for example, a value
        // of true gives frameLayout true and progressBar false.
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setVisible(this.frameLayout, androidDatabindingVie3);
            BindingAdapters.setVisible(this.progressBar, viewVisibleInverseViewVie);
        }
        // statusText receives the refreshing flag and the recycler its inverse, so the two always
        // get opposite values.
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setVisible(this.statusText, androidDatabindingVie);
            BindingAdapters.setVisible(this.recyclerView, viewVisibleInverseViewVie2);
        }
        // Setup runs only on a new view model or a full rebind, so flag changes leave the
        // recycler's configuration untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdapters.setupRecycler(this.recyclerView, recyclerViewListConfig);
        }
    }

}
