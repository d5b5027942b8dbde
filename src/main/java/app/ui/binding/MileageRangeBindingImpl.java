/*
 * Binds a mileage range control. It shows or hides the container from MileagesParams.isAvailable
 * and feeds those params to the RangeSeekBar. It also sets the label from a title field and
 * installs a thumb listener obtained from MileagesViewModel.prepareBinding. The view model and its
 * params and title ObservableFields are registered as local fields 0, 1 and 2, and their changes
 * set bits 1, 2 and 4 in dirtyFlags. invalidateAll sets bit 8. executeBindings then refreshes only
 * the outputs whose masks those bits touch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.shop.catalog.MileagesViewModel;
import com.ralvadex.dm.lib.commons.ui.RangeSeekBar;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.shop.models.MileagesParams;

public class MileageRangeBindingImpl extends RangeSeekBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id. mapBindings fills all three slots from tagged views: 0 is
        // the container, 1 the label and 2 the seek bar handed to the base class.
        sViewsWithIds = null;
    }

    private final RelativeLayout container;
    private final TextView label;
    /**
     * Starts at -1 so hasPendingBindings reports true before the constructor's invalidateAll
     * narrows the value to 8.
     */
    private long dirtyFlags = -1;

    public MileageRangeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MileageRangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindingCount 3 matches local fields 0 to 2 registered in setViewModel and
        // executeBindings.
        super(bindingComponent, root, 3, (RangeSeekBar) bindings[2]);
        container = (RelativeLayout) bindings[0];
        container.setTag(null);
        label = (TextView) bindings[1];
        label.setTag(null);
        seekBar.setTag(null);
        setRootTag(root);
        // Schedules a full first pass. Bit 8 falls in every mask below (0xf, 0xb, 0xd and 0x9).
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((MileagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MileagesViewModel ViewModel) {
        // Registering the view model as field 0 lets its own changes reach onChangeViewModel. Bit
        // 1 selects all three outputs, because 0xb, 0xd and 0x9 each include it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MileagesViewModel) observable, fieldId);
            case 1 :
                return onChangeParams((ObservableField) observable, fieldId);
            case 2 :
                return onChangeTitle((ObservableField) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MileagesViewModel ViewModel, int fieldId) {
        // Only allId changes set a bit. Changes reported with any other field id return false, and
        // the params and title handlers behave the same way.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeParams(ObservableField<MileagesParams> MileagesParams, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> TitleString, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags atomically, so changes made during this pass are kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MileagesViewModel viewModel = this.viewModel;
        java.lang.String titleViewModelGet = null;
        boolean paramsViewModelGetIsAvailable = false;
        MileagesViewModel ViewModel = null;
        com.ralvadex.dm.lib.features.shop.models.MileagesParams paramsViewModelGet = null;
        ObservableField<MileagesParams> viewModelParams = null;
        ObservableField<String> viewModelTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {



            // Mask 0xb covers the view model, params or a full refresh. Field 1 is registered on
            // the current params field each pass, so replacing the view model moves the observer.
            // A missing view model, field or value leaves params null and isAvailable false.
            if ((dirtyFlags & 0xbL) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.params
                        viewModelParams = viewModel.params;
                    }
                    updateRegistration(1, viewModelParams);


                if (viewModelParams != null) {
                    // read ViewModel.params.get()
                    paramsViewModelGet = viewModelParams.get();
                }


                if (paramsViewModelGet != null) {
                    // read ViewModel.params.get().isAvailable
                    paramsViewModelGetIsAvailable = paramsViewModelGet.isAvailable;
                }
            }
            // Mask 0xd covers the view model, the title or a full refresh. It reads the title
            // string and registers field 2 on the current title field.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read ViewModel.title.get()
                    titleViewModelGet = viewModelTitle.get();
                }
            }
            // Mask 0x9 covers only the view model or a full refresh. A params or title change
            // alone never reaches this block.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModel != null) {
                        viewModel.prepareBinding();
                    }

                    // read ViewModel
                    ViewModel = viewModel;
            }
        }
        // Example: a params change gives dirtyFlags 2. That hits 0xb but not 0xd or 0x9, so only
        // the container visibility and the seek bar range are updated.
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setVisible(this.container, paramsViewModelGetIsAvailable);
            BindingAdapters.bindMileageRange(this.seekBar, paramsViewModelGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.label, titleViewModelGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Takes the listener from another prepareBinding call on the captured view model, or
            // passes null when there is no view model.
            BindingAdapters.setThumbValueChangeListener(this.seekBar, ViewModel != null ? ViewModel.prepareBinding() : null);
        }
    }
}
