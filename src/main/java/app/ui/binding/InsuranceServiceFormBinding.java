/*
 * Binds an insurance-service form to a FileAttachViewModel. The form has a loading toggle between
 * a progress bar and a scroll view, a car row and a due-period row from two included layouts, and
 * a container filled from the insurance types. Setting the view model, or a change in any of its
 * five observed fields, ORs one bit into dirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock, re-reads only the fields whose masks match,
 * re-registers observers on them and pushes the values into views and included bindings. Bit 0x40
 * is the full-refresh bit and sits in every mask, so invalidateAll, which the constructor calls,
 * rebinds everything once.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.insurance.dealer.FileAttachViewModel;
import app.resources.BindingIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.FileAttachView;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.cars.model.CarModelBase;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceServiceRecord;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceType;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.services.model.UserVehicleServiceRecord;

import java.util.List;

public class InsuranceServiceFormBinding extends FileAttachBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The bindings array has eight slots; slot 3, the content layout, holds the included car
        // row and due-period row, whose bindings land in slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, new String[] {"item_img_title_subtitle", "item_service_detail"},
            new int[] {5, 6}, new int[] {LayoutIds.item_img_title_subtitle, LayoutIds.item_service_detail});
        sViewsWithIds = new SparseIntArray();
        // The file-attach view is found by id and stored in slot 7, which the constructor hands to
        // the superclass.
        sViewsWithIds.put(ViewIds.file_attach, 7);
    }

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with the refresh
     * bit 0x40 before the first pass.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout frameLayout;
    private final TextActionsBinding carItem;
    private final DrawableRunnableBinding dateItem;
    private final LinearLayout fileAttachContainer;
    private final ProgressBar progressBar;
    private final ScrollView scrollView;
    private final LinearLayout contentLayout;
    /**
     * Both listeners are created lazily in executeBindings and then reused, with only their view
     * model swapped.
     */
    private OpenDateSelectionListener dateSelectionListener;
    private OpenCarSelectionListener carSelectionListener;

    public InsuranceServiceFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private InsuranceServiceFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching the local field ids 0 to 5 that
        // onFieldChange dispatches.
        super(bindingComponent, root, 6, (FileAttachView) bindings[7]);

        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        progressBar = (ProgressBar) bindings[1];
        progressBar.setTag(null);
        scrollView = (ScrollView) bindings[2];
        scrollView.setTag(null);
        contentLayout = (LinearLayout) bindings[3];
        contentLayout.setTag(null);
        carItem = (TextActionsBinding) bindings[5];
        // Makes the included car row a child of this binding; its bindings are run at the end of
        // executeBindings through executeBindingsOn.
        setContainedBinding(carItem);
        dateItem = (DrawableRunnableBinding) bindings[6];
        setContainedBinding(dateItem);
        fileAttachContainer = (LinearLayout) bindings[4];
        fileAttachContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int bindingId, Object value) {
        boolean rebind = false;
        // Only the view model id is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (BindingIds.viewModelId == bindingId) {
            setFileAttachViewModel((FileAttachViewModel) value);
            rebind = true;
        }
        return rebind;
    }

    @Override
    public void setFileAttachViewModel(FileAttachViewModel viewModel) {
        // Moves the slot-0 observer to the new view model, so a later whole-object notification
        // from it reaches onViewModelChanged and sets bit 0x1.
        updateRegistration(0, viewModel);
        this.fileAttachViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included rows keep their own dirty state, so the form still counts as pending when
        // only one of them has unbound changes.
        if (carItem.hasPendingBindings()) {
            return true;
        }
        if (dateItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x40 alone makes every mask in
            // executeBindings match.
            dirtyFlags = 0x40L;
        }
        // The included rows are invalidated too, since their flags are separate from this
        // dirtyFlags.
        carItem.invalidateAll();
        dateItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id matches the slot passed to updateRegistration: 0 view model, 1
        // loading, 2 types, 3 selected type, 4 record, 5 subtitle; the handlers set bits 0x1, 0x2,
        // 0x4, 0x8, 0x10 and 0x20 in that order.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((FileAttachViewModel) object, fieldId);
            case 1 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onTypesChanged((ObservableField<List<InsuranceType>>) object, fieldId);
            case 3 :
                return onTypeChanged((ObservableField<InsuranceType>) object, fieldId);
            case 4 :
                return onRecordChanged((ObservableField<InsuranceServiceRecord>) object, fieldId);
            case 5 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(FileAttachViewModel viewModel, int fieldId) {
        // Only a whole-object notification (allId) marks the field dirty; a notification for a
        // single property id returns false and causes no rebind, and every handler below follows
        // the same rule.
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean loading, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTypesChanged(ObservableField<List<InsuranceType>> types, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTypeChanged(ObservableField<InsuranceType> type, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onRecordChanged(ObservableField<InsuranceServiceRecord> record, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so bits set by another thread during this pass stay
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        FileAttachViewModel viewModel = fileAttachViewModel;
        boolean progressVisible = false;
        boolean contentVisible = false;
        String subtitleValue = null;
        InsuranceType type = null;
        OpenDateSelectionListener dateListener = null;
        OpenCarSelectionListener carListener = null;
        String carTitle = null;
        String imageUrl = null;
        String yearText = null;
        List<InsuranceType> insuranceTypes = null;

        // 0x7f is the union of all six field bits and the refresh bit; the nested masks below pick
        // which values to read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x43 is view model, loading and refresh, the three changes that can alter which
            // loading field is watched or its value.
            if ((dirtyFlags & 0x43L) != 0) {
                ObservableBoolean loading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.loading;
                }
                // Re-registers slot 1 on the current loading field, so toggling it later sets bit
                // 0x2 and rebinds only the visibility pair.
                updateRegistration(1, loading);

                // With no view model or no loading field, loadingValue stays false, so
                // progressVisible ends up true and contentVisible false.
                boolean loadingValue = false;
                if (loading != null) {
                    loadingValue = loading.get();
                }
                // the scroll view follows the flag, the progress bar its negation
                contentVisible = loadingValue;
                progressVisible = !loadingValue;
            }
            // 0x4d is view model, types (0x4), selected type (0x8) and refresh, because the
            // container below needs the list and the selection together.
            if ((dirtyFlags & 0x4dL) != 0) {
                ObservableField<List<InsuranceType>> typesField = null;
                ObservableField<InsuranceType> selectedTypeField = null;
                if (viewModel != null) {
                    // read viewModel.insuranceTypes
                    typesField = viewModel.insuranceTypes;
                    // read viewModel.selectedType
                    selectedTypeField = viewModel.selectedType;
                }
                updateRegistration(2, typesField);
                updateRegistration(3, selectedTypeField);

                insuranceTypes = typesField != null ? typesField.get() : null;
                type = selectedTypeField != null ? selectedTypeField.get() : null;
            }
            // Listeners are refreshed only when the view model itself changes or on refresh; with
            // no view model both stay null and the rows get null click actions below.
            if (((dirtyFlags & 0x41L) != 0) && (viewModel != null)) {

                if (dateSelectionListener == null) {
                    dateSelectionListener = new OpenDateSelectionListener();
                }
                // setViewModel returns the listener itself here, since viewModel is non-null
                // inside this branch.
                dateListener = dateSelectionListener.setViewModel(viewModel);

                if (carSelectionListener == null) {
                    carSelectionListener = new OpenCarSelectionListener();
                }
                carListener = carSelectionListener.setViewModel(viewModel);
            }
            // 0x51 is view model, record (0x10) and refresh.
            if ((dirtyFlags & 0x51L) != 0) {
                ObservableField<InsuranceServiceRecord> recordField = null;
                if (viewModel != null) {
                    // read viewModel.record
                    recordField = viewModel.record;
                }
                updateRegistration(4, recordField);

                UserVehicleServiceRecord record = null;
                if (recordField != null) {
                    record = recordField.get();
                }

                UserVehicle userVehicle = null;
                if (record != null) {
                    userVehicle = record.getUserVehicle();
                }

                Integer year = null;
                CarModelBase model = null;
                ImageInfo image = null;
                if (userVehicle != null) {
                    year = userVehicle.getYear();
                    model = userVehicle.getModel();
                    image = userVehicle.getImage();
                }

                // safeUnbox turns a missing year into 0, so with no record, vehicle or year the
                // subtitle reads "0".
                int yearValue = ViewDataBinding.safeUnbox(year);
                if (model != null) {
                    carTitle = model.getName();
                }
                if (image != null) {
                    imageUrl = image.getUrl();
                }
                yearText = String.valueOf(yearValue);
            }
            // 0x61 is view model, subtitle (0x20) and refresh; with no view model or subtitle
            // field the due-period subtitle is set to null.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> subtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    subtitle = viewModel.subtitle;
                }
                updateRegistration(5, subtitle);

                if (subtitle != null) {
                    // read viewModel.subtitle.get()
                    subtitleValue = subtitle.get();
                }
            }
        }
        // Same mask as the read above, so both visibilities are written only in a pass that
        // recomputed them.
        if ((dirtyFlags & 0x43L) != 0) {
            BindingAdapters.setVisible(this.progressBar, progressVisible);
            BindingAdapters.setVisible(this.scrollView, contentVisible);
        }
        // Titles and the calendar icon come from resources and do not depend on the view model, so
        // they are set only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            carItem.setTitle(getRoot().getResources().getString(ResourceIds.choose_car));
            dateItem.setTitle(getRoot().getResources().getString(ResourceIds.due_period));
            dateItem.setIcon(getDrawableFromResource(getRoot(), DrawableIds.ic_calendar_grey));
        }
        if ((dirtyFlags & 0x41L) != 0) {
            carItem.setClickAction(carListener);
            dateItem.setOnClick(dateListener);
        }
        // With no record the car row gets a null button text, "0" as subtitle and a null action
        // text.
        if ((dirtyFlags & 0x51L) != 0) {
            carItem.setButtonText(carTitle);
            carItem.setSubtitle(yearText);
            carItem.setActionText(imageUrl);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            dateItem.setSubtitle(subtitleValue);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            // The types list, the selected type and the view model are passed together, and any of
            // them may be null when the view model or its fields are missing.
            FileAttachViewModel.bindInsuranceTypes(this.fileAttachContainer, insuranceTypes, type, viewModel);
        }
        // The included rows run their pending bindings last, after the values set above have
        // marked them dirty.
        executeBindingsOn(carItem);
        executeBindingsOn(dateItem);
    }

    /**
     * Runnable handed to the due-period row; run calls openDateSelection on the view model stored
     * by the last setViewModel call.
     */
    public static class OpenDateSelectionListener implements Runnable {
        private FileAttachViewModel viewModel;

        public OpenDateSelectionListener setViewModel(FileAttachViewModel value) {
            this.viewModel = value;
            // Returning null for a null view model means a listener without a target is never
            // handed to a view.
            return value == null ? null : this;
        }

        @Override
        public void run() {
            viewModel.openDateSelection();
        }
    }

    /**
     * Same pattern as the date listener, but for the car row, calling openCarSelection.
     */
    public static class OpenCarSelectionListener implements Runnable {
        private FileAttachViewModel viewModel;

        public OpenCarSelectionListener setViewModel(FileAttachViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void run() {
            viewModel.openCarSelection();
        }
    }
}
