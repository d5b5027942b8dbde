/*
 * Binds a DeviceDetailViewModel to a root LinearLayout that holds a content row with a TextView
 * and an included ColorProgressBinding2 layout. The model's title goes to both the TextView and
 * the include. Its subtitle, distance and duration observables feed the include's subtitle,
 * progress and color. Its isLoading flag switches which of the content row and the include is
 * visible. The model and its five observables are watched under local ids 0 to 5, each with one
 * bit of mDirtyFlags. executeBindings re-reads a value only when its own bit, the model bit 0x8 or
 * the full-rebind bit 0x40 is set, then runs the include's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.history.filter.DeviceDetailViewModel;

public class RouteTitleBinding extends ProfileSectionBinding {

    /**
     * Four binding slots. The root at slot 0 carries the include, whose binding is placed in slot
     * 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = null;
    private final ColorProgressBinding2 mboundView31;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    // one bit per observed value, 0x40 requests a full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_route_title"}, new int[]{3},
                new int[]{LayoutIds.layout_route_title});
    }

    public RouteTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 is the root, 1 the content row LinearLayout, 2 its TextView and 3 the included
        // binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RouteTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observable ids, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        this.mboundView31 = (ColorProgressBinding2) bindings[3];
        setContainedBinding(this.mboundView31);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This call has to follow the mboundView31 assignment, since invalidateAll also
        // invalidates the include. It replaces the initial all-ones flags with 0x40.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setSectionViewModel((DeviceDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSectionViewModel(DeviceDetailViewModel SectionViewModel) {
        // Observes the model as local id 3, so an allId notification on it sets 0x8 and every
        // value is re-read. A null model drops that observation.
        updateRegistration(3, SectionViewModel);
        this.sectionViewModel = SectionViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids and bits: 0 is distance (0x1), 1 isLoading (0x2), 2 subtitle (0x4), 3 the model
        // (0x8), 4 duration (0x10) and 5 title (0x20). Each handler sets its bit only for
        // BindingIds.allId and otherwise returns false, requesting no refresh.
        switch (localFieldId) {
            case 0:
                return onChangeSectionViewModelDistance((ObservableField) object, fieldId);
            case 1:
                return onChangeSectionViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSectionViewModelSubtitle((ObservableField) object, fieldId);
            case 3:
                return onChangeSectionViewModel((DeviceDetailViewModel) object, fieldId);
            case 4:
                return onChangeSectionViewModelDuration((ObservableField) object, fieldId);
            case 5:
                return onChangeSectionViewModelTitle((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSectionViewModelDistance(ObservableField<Float> SectionViewModelDistance, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionViewModelIsLoading(ObservableBoolean SectionViewModelIsLoading, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionViewModelSubtitle(ObservableField<String> SectionViewModelSubtitle, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionViewModel(DeviceDetailViewModel SectionViewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionViewModelDuration(ObservableField<Integer> SectionViewModelDuration, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionViewModelTitle(ObservableField<String> SectionViewModelTitle, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means changes that arrive mid-pass set
            // new bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.Float sectionViewModelDistanceGet = null;
        java.lang.String sectionViewModelTitleGet = null;
        ObservableField<String> sectionViewModelTitle = null;
        // The model is read once into a local, so the whole pass works from one reference.
        DeviceDetailViewModel sectionViewModel = this.sectionViewModel;
        int sectionViewModelIsLoadingViewGONEViewVISIBLE = 0;
        java.lang.Integer sectionViewModelDurationGet = null;
        ObservableBoolean sectionViewModelIsLoading = null;
        boolean sectionViewModelIsLoadingGet = false;
        int sectionViewModelIsLoadingViewVISIBLEViewGONE = 0;
        ObservableField<Integer> sectionViewModelDuration = null;
        ObservableField<Float> sectionViewModelDistance = null;
        ObservableField<String> sectionViewModelSubtitle = null;
        java.lang.String sectionViewModelSubtitleGet = null;

        // 0x7f covers all seven bits, so this block runs whenever there is work. Each inner mask
        // is one field's bit plus 0x8 and 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x49 is distance's 0x1 with the model and full bits. A null model or observable
                // leaves the Float null, and the include's progress is then set to null.
                if ((dirtyFlags & 0x49L) != 0) {


                    if (sectionViewModel != null) {
                        // read sectionViewModel.distance
                        sectionViewModelDistance = sectionViewModel.distance;
                    }
                    // Registering on each pass moves the observation to the current model's
                    // observable. Passing null drops it.
                    updateRegistration(0, sectionViewModelDistance);


                    if (sectionViewModelDistance != null) {
                        // read sectionViewModel.distance.get()
                        sectionViewModelDistanceGet = sectionViewModelDistance.get();
                    }
                }
                // 0x4a is isLoading's 0x2 with the model and full bits. A missing model or
                // observable counts as not loading.
                if ((dirtyFlags & 0x4aL) != 0) {


                    if (sectionViewModel != null) {
                        // read sectionViewModel.isLoading
                        sectionViewModelIsLoading = sectionViewModel.isLoading;
                    }
                    updateRegistration(1, sectionViewModelIsLoading);


                    if (sectionViewModelIsLoading != null) {
                        // read sectionViewModel.isLoading.get()
                        sectionViewModelIsLoadingGet = sectionViewModelIsLoading.get();
                    }


                    if ((dirtyFlags & 0x4aL) != 0) {
                        if(sectionViewModelIsLoadingGet) {
                                dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                        }
                    }

                    // while loading the content row is hidden and the included title is shown
                    sectionViewModelIsLoadingViewGONEViewVISIBLE = ((sectionViewModelIsLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // Example: with a null model, isLoading reads as false, so the include's root
                    // gets View.GONE and the content row gets View.VISIBLE.
                    sectionViewModelIsLoadingViewVISIBLEViewGONE = ((sectionViewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x4c is subtitle's 0x4 with the model and full bits. The String, null when
                // absent, goes only to the include.
                if ((dirtyFlags & 0x4cL) != 0) {


                    if (sectionViewModel != null) {
                        // read sectionViewModel.subtitle
                        sectionViewModelSubtitle = sectionViewModel.subtitle;
                    }
                    updateRegistration(2, sectionViewModelSubtitle);


                    if (sectionViewModelSubtitle != null) {
                        // read sectionViewModel.subtitle.get()
                        sectionViewModelSubtitleGet = sectionViewModelSubtitle.get();
                    }
                }
                // 0x68 is title's 0x20 with the model and full bits. The one value feeds both the
                // include's title and mboundView2.
                if ((dirtyFlags & 0x68L) != 0) {


                    if (sectionViewModel != null) {
                        // read sectionViewModel.title
                        sectionViewModelTitle = sectionViewModel.title;
                    }
                    updateRegistration(5, sectionViewModelTitle);


                    if (sectionViewModelTitle != null) {
                        // read sectionViewModel.title.get()
                        sectionViewModelTitleGet = sectionViewModelTitle.get();
                    }
                }
                // 0x58 is duration's 0x10 with the model and full bits. The Integer, null when
                // absent, is passed to the include's setColor.
                if ((dirtyFlags & 0x58L) != 0) {


                    if (sectionViewModel != null) {
                        // read sectionViewModel.duration
                        sectionViewModelDuration = sectionViewModel.duration;
                    }
                    updateRegistration(4, sectionViewModelDuration);


                    if (sectionViewModelDuration != null) {
                        // read sectionViewModel.duration.get()
                        sectionViewModelDurationGet = sectionViewModelDuration.get();
                    }
                }
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // Visibility is set on the include's root view, which hides or shows the whole
            // included layout.
            this.mboundView31.getRoot().setVisibility(sectionViewModelIsLoadingViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(sectionViewModelIsLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.mboundView31.setSubtitle(sectionViewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.mboundView31.setProgress(sectionViewModelDistanceGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.mboundView31.setColor(sectionViewModelDurationGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView31.setTitle(sectionViewModelTitleGet);
            TextViewBindingAdapter.setText(this.mboundView2, sectionViewModelTitleGet);
        }
        // Runs the include's pending bindings after the setters above, so their values appear in
        // this same pass.
        ViewDataBinding.executeBindingsOn(mboundView31);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include keeps its own dirty state, so its pending work also counts.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // Also invalidates the include, so that a full rebind refreshes it as well.
        mboundView31.invalidateAll();
        requestRebind();
    }
}
