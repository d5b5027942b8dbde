/*
 * Binds an AbstractTimeslotScreen to a layout with a progress bar, an empty panel, a data
 * container, a timeslot list, a day picker and a month label. The screen is observed as slot 1,
 * its loading flag as slot 0 and its dataState as slot 2. Change callbacks reach onFieldChange,
 * which sets dirty bits. executeBindings takes those bits and refreshes only the views whose masks
 * they hit. The calendar controller, city name and UTC-offset flag are read only when the screen
 * is replaced or everything is invalidated. The timeslot list also refreshes on its own property
 * notification.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.select.AbstractTimeslotScreen;
import app.core2.RecyclerConfig;
import app.resources.BindingIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.ui.DataContainer;
import com.ralvadex.dm.lib.commons.ui.DataState2;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.commons.ui.calendar.horizontal.DatePickerController;
import com.ralvadex.dm.lib.commons.ui.calendar.horizontal.HorizontalDayPickerView;

public class EmptyStateDataBinding extends DayPickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These three slots go to the superclass constructor with no binding of their own;
        // mapBindings fills ten slots in all.
        sViewsWithIds.put(ViewIds.toolbar, 7);
        sViewsWithIds.put(ViewIds.pnl_empty, 8);
        sViewsWithIds.put(ViewIds.empty_text, 9);
    }
    private final LinearLayout rootLayout;
    private final ProgressBar progressBar;
    private final LinearLayout emptyPanel;
    private final DataContainer dataContainer;
    private final RecyclerView recyclerView;
    /**
     * Bits: 1 loading flag, 2 screen, 4 data state, 8 timeslotList property, 16 full refresh. The
     * constructor's invalidateAll replaces the starting all-ones value with 16.
     */
    private long mDirtyFlags = -1L;

    public EmptyStateDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((AbstractTimeslotScreen) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock makes changes notified during this pass mark
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AbstractTimeslotScreen viewModel = this.viewModel;
        DataState2 dataState = null;
        boolean loadingFlagGet = false;
        boolean notLoading = false;
        DatePickerController viewModelCalendarController = null;
        String viewModelCityName = null;
        boolean viewModelDifferentUtcOffset = false;
        RecyclerConfig viewModelTimeslotList = null;

        // 0x13 is loading, screen or full refresh; 0x12 is screen or full refresh; 0x1a adds the
        // timeslotList bit to that; 0x16 adds the data state bit.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {
                ObservableBoolean loadingFlag = null;
                if (viewModel != null) {
                    loadingFlag = viewModel.getLoadingFlag();
                }
                // Registered again on each pass so that slot 0 follows the flag of the current
                // screen; with no screen the flag reads false and notLoading becomes true.
                updateRegistration(0, loadingFlag);
                if (loadingFlag != null) {
                    loadingFlagGet = loadingFlag.get();
                }
                notLoading = !loadingFlagGet;
            }

            // None of these three values is observed, so the views showing them change only when
            // bit 2 or 16 is set.
            if ((dirtyFlags & 0x12L) != 0 && viewModel != null) {
                viewModelCalendarController = viewModel.getCalendarController();
                viewModelCityName = viewModel.getCityName();
                viewModelDifferentUtcOffset = viewModel.isDifferentUtcOffset();
            }

            // Example: the screen notifies timeslotList, setting bit 8; of all the masks only 0x1a
            // contains 8, so only the recycler is rebuilt.
            if ((dirtyFlags & 0x1aL) != 0 && viewModel != null) {
                viewModelTimeslotList = viewModel.getTimeslotList();
            }

            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    dataState = viewModel.dataState;
                }
                updateRegistration(2, dataState);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Both visibilities come from the same read of the flag and always get opposite
            // values.
            BindingAdapters.setVisible(this.progressBar, notLoading);
            BindingAdapters.setVisible(this.emptyPanel, loadingFlagGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.setDataFromState(this.dataContainer, dataState);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setupRecycler(this.recyclerView, viewModelTimeslotList);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            AbstractTimeslotScreen.bindController(this.dayPicker, viewModelCalendarController);
            // The month label shows the city name, and the differing-UTC-offset flag decides
            // whether it is visible.
            TextViewBindingAdapter.setText(this.monthLabel, viewModelCityName);
            BindingAdapters.setVisible(this.monthLabel, viewModelDifferentUtcOffset);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since bit 16 alone meets every mask in executeBindings.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private EmptyStateDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots; the five views passed up are slots 9, 3, 8, 4 and 7 of the mapped
        // array, in that order.
        super(bindingComponent, root, 3
                , (ImageView) bindings[9]
                , (HorizontalDayPickerView) bindings[3]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[4]
                , (View) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.emptyPanel = (LinearLayout) bindings[2];
        this.emptyPanel.setTag(null);
        this.dataContainer = (DataContainer) bindings[5];
        this.dataContainer.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        this.dayPicker.setTag(null);
        this.monthLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(AbstractTimeslotScreen viewModel) {
        // Registered as slot 1 before it is stored, so the screen's notifications reach
        // onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((AbstractTimeslotScreen) object, fieldId);
            case 2 :
                return onChangeDataState((DataState2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AbstractTimeslotScreen ViewModel, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        else if (fieldId == BindingIds.timeslotList) {
            synchronized(this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataState(DataState2 dataState, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

}
