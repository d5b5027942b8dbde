/*
 * Binds a ProviderListViewModel to a screen that holds a DataContainer, a RecyclerView, an action
 * button and an included header binding. Setting the view model, or a change reported by one of
 * three observed sources (the view model, its hasChanges flag and its dataState), sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose masks match. The header is a contained binding, so invalidation, pending
 * checks and execution are passed on to it as well. The action button gets a reused runnable that
 * calls saveSelection on the current view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.core2.RecyclerConfig;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.news.feed.ProviderListViewModel;

public class ChannelsBinding extends NewsDetailBinding2
{
    /**
     * Describes the include in the layout: slot 1 (contentLayout) hosts the header layout, which
     * mapBindings places at index 4. It is filled in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final Button actionButton;
    private final DataContainer dataContainer;
    private final LinearLayout contentLayout;
    private final TextItemBinding headerBinding;
    private final RecyclerView recyclerView;
    /**
     * Created on the first pass that has a view model and reused after that, so a rebind does not
     * allocate a new click target each time.
     */
    private ViewModelRunnable refreshRunnable;
    /**
     * Set to -1 in the constructor, then replaced by 8 in invalidateAll. It is read and cleared
     * only under this object's lock.
     */
    private long dirtyFlags;

    public ChannelsBinding(DataBindingComponent bindingComponent, View root)
    {
        // Five view slots are mapped, matching indices 0 to 4 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object value)
    {
        boolean handled;
        // Only the view model variable is accepted; any other id returns false, so the caller
        // knows it was not set here.
        if (BindingIds.viewModelId == variableId)
        {
            this.setNewsItem((ProviderListViewModel) value);
            handled = true;
        }
        else
        {
            handled = false;
        }

        return handled;
    }

    @Override
    protected void executeBindings()
    {
        long dirty;
        synchronized(this)
        {
            // Snapshot and clear under the lock, so a change reported while binding runs sets
            // fresh bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // dirty bits: 1 view model, 2 hasChanges, 4 data state, 8 full rebind
        ProviderListViewModel viewModel = this.newsItem;
        ChannelsBinding.ViewModelRunnable clickRunnable;
        RecyclerConfig listConfig;
        boolean hasChanges;
        DataState2 dataState;
        // Mask 15 covers all four bits. The inner masks are 9 (view model or full), 11 (adds
        // hasChanges) and 13 (adds data state). Example: dirty 2 from a hasChanges flip passes
        // only 11, so only the button visibility is recomputed and applied.
        if ((15L & dirty) != 0L)
        {
            if ((9L & dirty) != 0L && viewModel != null)
            {
                ChannelsBinding.ViewModelRunnable runnable = this.refreshRunnable;
                if (runnable == null)
                {
                    runnable = new ChannelsBinding.ViewModelRunnable();
                    this.refreshRunnable = runnable;
                }

                // The view model is non-null here, so bind returns the runnable itself.
                clickRunnable = runnable.bind(viewModel);
                listConfig = viewModel.getListConfig();
            }
            else
            {
                clickRunnable = null;
                listConfig = null;
            }

            if ((11L & dirty) != 0L)
            {
                ObservableBoolean changes;
                if (viewModel != null)
                {
                    changes = viewModel.hasChanges;
                }
                else
                {
                    changes = null;
                }

                // Points slot 1 at the current flag, so a replaced view model's old flag stops
                // driving rebinds; null clears the slot.
                this.updateRegistration(1, changes);
                if (changes != null)
                {
                    hasChanges = changes.get();
                }
                else
                {
                    hasChanges = false;
                }
            }
            else
            {
                hasChanges = false;
            }

            if ((13L & dirty) != 0L)
            {
                if (viewModel != null)
                {
                    dataState = viewModel.dataState;
                }
                else
                {
                    dataState = null;
                }

                // Slot 2 follows the current dataState object in the same way.
                this.updateRegistration(2, dataState);
            }
            else
            {
                dataState = null;
            }
        }
        else
        {
            hasChanges = false;
            clickRunnable = null;
            listConfig = null;
            dataState = null;
        }

        // Uses the same mask as the computation above, so the null default from a skipped branch
        // is never pushed to the container.
        if ((13L & dirty) != 0L)
        {
            BindingAdapters.setDataFromState(this.dataContainer, dataState);
        }

        if ((8L & dirty) != 0L)
        {
            // The header text is a fixed string resource, so it is only set on a full rebind.
            this.headerBinding.setText(this.getRoot().getResources().getString(ResourceIds.title_channels));
        }

        if ((9L & dirty) != 0L)
        {
            BindingAdapters.setupRecycler(this.recyclerView, listConfig);
            BindingAdapters.setOnClickRunnable(this.actionButton, clickRunnable);
        }

        if ((dirty & 11L) != 0L)
        {
            BindingAdapters.setVisible(this.actionButton, hasChanges);
        }

        // Runs on every pass, so pending changes inside the header layout are flushed together
        // with this binding.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings()
    {
        boolean pending;
        synchronized(this)
        {
            // This binding's own flags are checked first; otherwise the answer comes from the
            // header.
            if (this.dirtyFlags != 0L)
            {
                return true;
            }
        }

        TextItemBinding header = this.headerBinding;

        if(header.hasPendingBindings())
            pending = true;
        else
            pending = false;
        
        return pending;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Assigns rather than ORs. Bit 8 alone passes every mask in executeBindings, so
            // everything is recomputed.
            this.dirtyFlags = 8L;
        }

        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    private ChannelsBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        // Three observable slots: 0 view model, 1 hasChanges, 2 dataState, matching onFieldChange.
        super(bindingComponent, root, 3);
        this.dirtyFlags = -1L;
        this.dataContainer = (DataContainer) views[0];
        this.dataContainer.setTag(null);
        this.contentLayout = (LinearLayout) views[1];
        this.contentLayout.setTag(null);
        TextItemBinding header = (TextItemBinding) views[4];
        this.headerBinding = header;
        // Marks the header as contained, so its rebind requests go through this binding.
        this.setContainedBinding(this.headerBinding);
        this.recyclerView = (RecyclerView) views[2];
        this.recyclerView.setTag(null);
        this.actionButton = (Button) views[3];
        this.actionButton.setTag(null);
        this.setRootTag(root);
        // Runs last, after every view field is set, so the first pass is a full rebind.
        this.invalidateAll();
    }

    @Override
    public void setNewsItem(ProviderListViewModel viewModel)
    {
        // Slot 0 listens for property changes on the view model itself.
        this.updateRegistration(0, viewModel);
        this.newsItem = viewModel;
        synchronized(this)
        {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean changed = false;
        switch(localFieldId)
        {
            // Unknown slots report no change.
            default:
                return false;
            case 0:
                changed = this.onViewModelChanged((ProviderListViewModel) object, fieldId);
                break;
            case 1:
                changed = this.onLoadingChanged((ObservableBoolean) object, fieldId);
                break;
            case 2:
                changed = this.onDataStateChanged((DataState2) object, fieldId);
        }

        return changed;
    }

    private boolean onViewModelChanged(ProviderListViewModel viewModel, int fieldId)
    {
        boolean changed = false;
        // Only an all-properties notification (allId) marks the view model dirty; a change to a
        // single property returns false. The two handlers below follow the same rule.
        if (fieldId == BindingIds.allId)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 1L;
            }

            changed = true;
        }

        return changed;
    }

    private boolean onLoadingChanged(ObservableBoolean changes, int fieldId)
    {
        boolean changed = false;
        if (fieldId == BindingIds.allId)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 2L;
            }

            changed = true;
        }

        return changed;
    }

    private boolean onDataStateChanged(DataState2 dataState, int fieldId)
    {
        boolean changed = false;
        if (fieldId == BindingIds.allId)
        {
            synchronized(this)
            {
                this.dirtyFlags |= 4L;
            }

            changed = true;
        }

        return changed;
    }

    static
    {
        // Five entries match the five mapped views; only index 1 carries an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        ChannelsBinding.sIncludes.setIncludes(1, new String[]{"layout_group_header"}, new int[]{4}, new int[]{LayoutIds.layout_group_header});
        sViewsWithIds = null;
    }

    public static class ViewModelRunnable implements Runnable
    {
        private ProviderListViewModel viewModel;

        /**
         * Stores the view model and returns null for a null one, so the caller gets no runnable to
         * attach in that case.
         */
        public ViewModelRunnable bind(ProviderListViewModel viewModel)
        {
            this.viewModel = viewModel;
            ChannelsBinding.ViewModelRunnable result;
            if (viewModel == null)
            {
                result = null;
            }
            else
            {
                result = this;
            }

            return result;
        }

        @Override
        public void run()
        {
            // Acts on the view model most recently passed to bind.
            this.viewModel.saveSelection();
        }
    }
}
