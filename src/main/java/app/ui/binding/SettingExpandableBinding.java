/*
 * Binds an expandable travel-mode setting row to a TravelModeViewModel. The day observable feeds
 * the title through bindDay, and the time observable feeds the subtitle through bindTime. Two
 * layouts get click handlers that open the start day and start time pickers. Setters and
 * observable callbacks set bits in mDirtyFlags under the lock and request a rebind;
 * executeBindings takes and clears those bits and updates only the views whose masks match. The
 * two observables are re-registered on each relevant pass, so their listeners follow the current
 * view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import org.threeten.bp.DayOfWeek;

import app.inbox.settings.TravelModeViewModel;
import app.resources.BindingIds;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.settings.ui.settingExpandable.SettingLayout;

public class SettingExpandableBinding extends ItemDetailBinding  {

    /**
     * There are no includes and no id map, so all five views are located by the layout's binding
     * tags in slots 0 to 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final SettingLayout settingLayout;
    @NonNull
    private final LinearLayout rowLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    // values
    private long mDirtyFlags = -1L;
    /**
     * Cached across passes and rebound to the current view model. This one opens the start time
     * picker and is attached to rowLayout.
     */
    private app.ui.binding.SettingExpandableBinding.ResetRunnable mUpdateCallback;
    /**
     * Cached the same way. This one opens the start day picker and is attached to contentLayout.
     */
    private app.ui.binding.SettingExpandableBinding.UpdateRunnable mRefreshCallback;

    public SettingExpandableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SettingExpandableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed field ids: 0 for travelDay, 1 for the view model and 2 for travelTime,
        // matching onFieldChange.
        super(bindingComponent, root, 3);
        settingLayout = (SettingLayout) bindings[0];
        settingLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.rowLayout = (LinearLayout) bindings[3];
        this.rowLayout.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    /**
     * Accepts only BindingIds.viewModelId. Other ids return false and the value is ignored; a
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setDetailViewModel((TravelModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the object listener to the new model as field 1, stores it in the inherited
     * detailViewModel field, sets 0x2 and requests a rebind. Bit 0x2 is in every mask, so all
     * three views and both handlers are refreshed.
     */
    @Override
    public void setDetailViewModel(@Nullable TravelModeViewModel Viewmodel) {
        updateRegistration(1, Viewmodel);
        this.detailViewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    /**
     * The casts are unchecked. Field 0 must be the travelDay ObservableField<DayOfWeek> and field
     * 2 the travelTime ObservableField<Integer>, as registered in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDate((ObservableField<DayOfWeek>) object, fieldId);
            case 1 :
                return onChangeViewModel((TravelModeViewModel) object, fieldId);
            case 2 :
                return onChangeUnreadCount((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A set() on travelDay arrives here and sets only 0x1. That re-runs the day lookup and the
     * title (mask 0xb) but not the subtitle (0xe) or the handlers (0xa).
     */
    private boolean onChangeDate(ObservableField<DayOfWeek> ViewObservable, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(TravelModeViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnreadCount(ObservableField<Integer> ViewObservable, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Overwrites the bits with 0x8, which every mask below includes, so the next pass refreshes
     * all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Copies and clears the bits under the lock, then works from a local copy of the view model,
     * so a setter called mid-pass affects only the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DayOfWeek dateUnread = null;
        Integer valueUnreadCount = null;
        ObservableField<DayOfWeek> dateObservable = null;
        ObservableField<Integer> valueObservable = null;

        TravelModeViewModel Viewmodel = detailViewModel;
        app.ui.binding.SettingExpandableBinding.ResetRunnable ViewmodelStartTimePickerAndroidViewViewOnClickListener = null;
        app.ui.binding.SettingExpandableBinding.UpdateRunnable ViewmodelStartDayPickerAndroidViewViewOnClickListener = null;

        // Mask 0xf matches any bit, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb covers the day observable, the view model or invalidation. Re-registering
            // field 0 moves the listener to the current model's travelDay; with a null model the
            // day stays null.
            if ((dirtyFlags & 0xbL) != 0) {

                if (Viewmodel != null) {
                    // read Viewmodel.travelDay
                    dateObservable = Viewmodel.travelDay;
                }
                updateRegistration(0, dateObservable);

                if (dateObservable != null) {
                    // read Viewmodel.travelDay.get()
                    dateUnread = dateObservable.get();
                }
            }
            // Mask 0xa means only a model change or invalidation rebuilds the handlers, because
            // changes inside the observables cannot alter them.
            if ((dirtyFlags & 0xaL) != 0) {

                if (Viewmodel != null) {
                    // read Viewmodel::showStartTimePicker
                    ViewmodelStartTimePickerAndroidViewViewOnClickListener = (mUpdateCallback == null) ? (mUpdateCallback = new app.ui.binding.SettingExpandableBinding.ResetRunnable()) : mUpdateCallback;
                    ResetRunnable value = mUpdateCallback;
                    ViewmodelStartTimePickerAndroidViewViewOnClickListener  = value.withViewModel(Viewmodel);
                    // read Viewmodel::showStartDayPicker
                    ViewmodelStartDayPickerAndroidViewViewOnClickListener = (mRefreshCallback == null) ? (mRefreshCallback = new app.ui.binding.SettingExpandableBinding.UpdateRunnable()) : mRefreshCallback;
                    UpdateRunnable value2 = mRefreshCallback;
                    ViewmodelStartDayPickerAndroidViewViewOnClickListener  = value2.withViewModel(Viewmodel);
                }
            }
            // Mask 0xe covers the time observable, the model or invalidation. For example, a
            // travelTime change alone (0x4) reaches this block and the subtitle update but skips
            // the day and handler blocks.
            if ((dirtyFlags & 0xeL) != 0) {


                if (Viewmodel != null) {
                    // read Viewmodel.travelTime
                    valueObservable = Viewmodel.travelTime;
                }
                updateRegistration(2, valueObservable);

                if (valueObservable != null) {
                    // read Viewmodel.travelTime.get()
                    valueUnreadCount = valueObservable.get();
                }
            }
        }
        // With a null model, both handlers are still null when passed to setOnClickRunnable.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setOnClickRunnable(this.contentLayout, (Runnable) ViewmodelStartDayPickerAndroidViewViewOnClickListener);
            BindingAdapters.setOnClickRunnable(this.rowLayout, (Runnable) ViewmodelStartTimePickerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // bindDay is a static helper on TravelModeViewModel. It receives null when the model
            // or its day value is missing.
            TravelModeViewModel.bindDay(this.titleText, dateUnread);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // bindTime likewise receives null when the model or its time value is missing.
            TravelModeViewModel.bindTime(this.subtitleText, valueUnreadCount);
        }
    }
    // callbacks
    public static class ResetRunnable implements Runnable {
        private TravelModeViewModel viewModel;

        /**
         * Stores the model and returns this, or returns null for a null model. run uses whichever
         * model was stored last.
         */
        public app.ui.binding.SettingExpandableBinding.ResetRunnable withViewModel(TravelModeViewModel viewModel)  {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void run(){
            this.viewModel.showStartTimePicker();
        }
    }

    /**
     * Follows the same pattern as ResetRunnable, but run opens the start day picker. It backs
     * mRefreshCallback.
     */
    public static class UpdateRunnable implements Runnable {
        private TravelModeViewModel viewModel;

        public app.ui.binding.SettingExpandableBinding.UpdateRunnable withViewModel(TravelModeViewModel viewModel)  {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void run(){
            this.viewModel.showStartDayPicker();
        }
    }
}
