/*
 * Drives a device activation card: an icon, title and subtitle texts, a progress bar, and a
 * spinner image that finishes the activity when clicked. The view model is observed in slot 2, and
 * five of its observable fields in slots 0, 1, 3, 4 and 5, each registered during executeBindings.
 * A field change sets its dirty bit and causes a rebind. executeBindings snapshots and clears the
 * bits, then for each view tests a mask made of that view's own bit, the view model bit 0x4 and
 * the invalidation bit 0x40, reading and writing only that view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cars.viewmodel.DeviceActivationViewModel;
import app.resources.BindingIds;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

/**
 * Binds a device activation view model to an imageView, spinner, progress bar and two texts. Dirty
 * bits: 0x1 icon, 0x2 in progress, 0x4 view model, 0x8 subtitleView, 0x10 titleView, 0x20 show spinner,
 * 0x40 full invalidation.
 */
public class ProgressCardBinding extends ImageProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Kept across passes; null until a view model is first bound.
     */
    private ModelRunnable mViewModelOnClickRunnable;
    /**
     * Every bit is set at first; invalidateAll in the constructor body reduces it to 0x40 before
     * the first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final FrameLayout container;
    /**
     * Views held here rather than in the base class; the spinner receives both a visibility and
     * the click runnable.
     */
    private final ImageView spinnerView;

    public ProgressCardBinding(DataBindingComponent bindingComponent, View root) {
        // Maps six views: 0 container, 1 imageView, 2 titleView, 3 subtitleView, 4 progress bar, 5 spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local fields, one per slot handled in onFieldChange.
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
        );
        // Each captured view's tag is reset to null, and setRootTag ties the root to this binding
        // before invalidateAll queues the first full bind.
        this.imageView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.spinnerView = (ImageView) bindings[5];
        this.spinnerView.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 appears in every view mask, so one full invalidation updates all six views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the view model id is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((DeviceActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DeviceActivationViewModel _viewModel) {
        // Slot 2 is switched to the new view model, dropping the observer on the old one; bit 0x4
        // is in every mask, so all views are refreshed from it.
        updateRegistration(2, _viewModel);
        this.viewModel = _viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    /**
     * Maps each slot to its dirty bit; every handler reacts only to BindingIds.allId and returns
     * false for any other field id, leaving the bits unchanged.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIconRes((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeInProgress((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((DeviceActivationViewModel) object, fieldId);
            case 3 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeShowSpinner((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIconRes(ObservableField<Integer> IconRes, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInProgress(ObservableBoolean InProgress, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DeviceActivationViewModel ViewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowSpinner(ObservableBoolean ShowSpinner, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a field that changes mid-bind marks a new bit
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceActivationViewModel viewModel = this.viewModel;
        ModelRunnable viewModelOnClickRunnable;
        int integerValueOfIconRes;
        boolean viewModelInProgressGet;
        String viewModelSubtitle;
        String viewModelTitle;
        int viewModelShowSpinnerViewVisibleViewGone;

        // 0x7f is the union of all seven bits; when none is set every value keeps its default and
        // no view write below runs.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Example: setViewModel gives 0x4, which matches 0x44, so the runnable is bound; a
            // title change alone gives 0x10, which misses 0x44 and leaves the click handler as it
            // was.
            if ((dirtyFlags & 0x44L) != 0 && viewModel != null) {
                // the click runnable is created once and rebound to the current view model
                ModelRunnable onClickRunnable = mViewModelOnClickRunnable;
                if (onClickRunnable == null) {
                    onClickRunnable = new ModelRunnable();
                    mViewModelOnClickRunnable = onClickRunnable;
                }
                // bindModel hands back the same instance for a non-null model.
                viewModelOnClickRunnable = onClickRunnable.bindModel(viewModel);
            } else {
                viewModelOnClickRunnable = null;
            }

            if ((dirtyFlags & 0x45L) != 0) {
                ObservableField<Integer> viewModelIconRes;
                if (viewModel != null) {
                    // read viewModel.iconRes
                    viewModelIconRes = viewModel.iconRes;
                } else {
                    viewModelIconRes = null;
                }
                // Registering here keeps slot 0 on the current view model's iconRes, or clears it
                // when there is none.
                updateRegistration(0, viewModelIconRes);
                // safeUnbox turns a missing field or a null value into 0, so setIconResource then
                // receives 0.
                integerValueOfIconRes = ViewDataBinding.safeUnbox(viewModelIconRes != null ? viewModelIconRes.get() : null);
            } else {
                integerValueOfIconRes = 0;
            }

            if ((dirtyFlags & 0x46L) != 0) {
                ObservableBoolean viewModelInProgress;
                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.inProgress;
                } else {
                    viewModelInProgress = null;
                }
                // Slot 1 follows the current inProgress flag; without it setVisible receives
                // false.
                updateRegistration(1, viewModelInProgress);
                if (viewModelInProgress != null) {
                    viewModelInProgressGet = viewModelInProgress.get();
                } else {
                    viewModelInProgressGet = false;
                }
            } else {
                viewModelInProgressGet = false;
            }

            if ((dirtyFlags & 0x4cL) != 0) {
                ObservableField<String> viewModelSubtitleField;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitleField = viewModel.subtitle;
                } else {
                    viewModelSubtitleField = null;
                }
                // Slot 3 follows the current subtitle field.
                updateRegistration(3, viewModelSubtitleField);
                // A null subtitleView field leaves the subtitleView text null.
                if (viewModelSubtitleField != null) {
                    viewModelSubtitle = viewModelSubtitleField.get();
                } else {
                    viewModelSubtitle = null;
                }
            } else {
                viewModelSubtitle = null;
            }

            if ((dirtyFlags & 0x54L) != 0) {
                ObservableField<String> viewModelTitleField;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleField = viewModel.title;
                } else {
                    viewModelTitleField = null;
                }
                // Slot 4 follows the current title field; a null field or model gives a null title
                // text.
                updateRegistration(4, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitle = viewModelTitleField.get();
                } else {
                    viewModelTitle = null;
                }
            } else {
                viewModelTitle = null;
            }

            // 0x64 combines the showSpinner bit 0x20 with the view model and invalidation bits.
            long showSpinnerDirtyFlags = dirtyFlags & 0x64L;
            if (showSpinnerDirtyFlags != 0) {
                ObservableBoolean viewModelShowSpinner;
                if (viewModel != null) {
                    // read viewModel.showSpinner
                    viewModelShowSpinner = viewModel.showSpinner;
                } else {
                    viewModelShowSpinner = null;
                }
                // Slot 5 follows the current showSpinner flag, or is cleared without a view model.
                updateRegistration(5, viewModelShowSpinner);
                boolean viewModelShowSpinnerGet;
                if (viewModelShowSpinner != null) {
                    viewModelShowSpinnerGet = viewModelShowSpinner.get();
                } else {
                    viewModelShowSpinnerGet = false;
                }
                if (showSpinnerDirtyFlags != 0) {
                    dirtyFlags |= viewModelShowSpinnerGet ? 0x100L : 0x80L;
                }
                // A false or missing flag gives View.GONE; true gives View.VISIBLE.
                if (!viewModelShowSpinnerGet) {
                    viewModelShowSpinnerViewVisibleViewGone = View.GONE;
                } else {
                    viewModelShowSpinnerViewVisibleViewGone = View.VISIBLE;
                }
            } else {
                // This default is never written, because the spinner visibility is applied under
                // the same 0x64 mask.
                viewModelShowSpinnerViewVisibleViewGone = 0;
            }
        } else {
            // Defaults for a pass with no relevant bits.
            viewModelShowSpinnerViewVisibleViewGone = 0;
            viewModelOnClickRunnable = null;
            integerValueOfIconRes = 0;
            viewModelTitle = null;
            viewModelInProgressGet = false;
            viewModelSubtitle = null;
        }
        // Each write below is guarded by the same mask used to compute its value, so a value is
        // applied only in a pass that read it.
        if ((dirtyFlags & 0x45L) != 0) {
            DeviceActivationViewModel.setIconResource(this.imageView, integerValueOfIconRes);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.spinnerView.setVisibility(viewModelShowSpinnerViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // A null runnable is passed when there is no view model.
            BindingAdapters.setOnClickRunnable(this.spinnerView, viewModelOnClickRunnable);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            BindingAdapters.setVisible(this.progressBar, viewModelInProgressGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
    }
    /**
     * Holds the view model for the spinner click; bindModel returns null for a null model, so
     * setOnClickRunnable then receives null.
     */
    public static class ModelRunnable implements java.lang.Runnable {
        private DeviceActivationViewModel value;
        public ProgressCardBinding.ModelRunnable bindModel(DeviceActivationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void run()  {
            // Delegates the click to the view model's finishActivity.
            value.finishActivity();
        }
    }
}
