/*
 * Binds a spare-parts request form to a SparePartsRequestPresenter. The selected vehicle's year,
 * model name and image URL go into an included title/subtitle row, the service record's
 * description goes into an included input, and a progress bar receives the inverse of the
 * presenter's isLoaded flag. User input flows back in two ways: a CarSelectionRunnable on the row
 * calls openCarSelection, and _internalCallbackOnTextChanged passes text to setDescription. Dirty
 * bits are 0x1 for the presenter, 0x2 for its isLoaded flag in slot 1, 0x4 for a serviceRecord
 * property change on the presenter and 0x8 for a full rebind. Each pass sets the child bindings'
 * variables and then runs both children.
 */
package app.ui.binding;

import app.generated.callback.ClickCallback;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ViewIds;
import app.spareparts.ui.SparePartsRequestPresenter;
import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.FileAttachView;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.cars.model.CarModelBase;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;
import com.ralvadex.dm.lib.features.spareparts.model.SparePartsServiceRecord;

public class ServiceRecordBinding extends FileAttachBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Two included layouts live inside the view at index 2 and are bound at indices 3 and 4;
        // the attach view is found by id at index 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(2
                , new String[]{"item_img_title_subtitle", "layout_service_description"}
                , new int[]{3, 4}
                , new int[]{LayoutIds.item_img_title_subtitle, LayoutIds.layout_service_description});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.attach_file_view, 5);
    }

    private long dirtyFlags = -1;


    public ServiceRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ServiceRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 holds the presenter and 1 its isLoaded flag. The file attach
        // view is handed to the parent class.
        super(bindingComponent, root, 2
                , (FileAttachView) bindings[5]
        );
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        progressBar = (ProgressBar) bindings[1];
        progressBar.setTag(null);
        contentLayout = (LinearLayout) bindings[2];
        contentLayout.setTag(null);
        imgTitleSubtitle = (TextActionsBinding) bindings[3];
        setContainedBinding(imgTitleSubtitle);
        serviceDescription = (InputBinding) bindings[4];
        setContainedBinding(serviceDescription);
        setRootTag(root);
        // Built before invalidateAll, because the 0x8 branch of executeBindings hands it to the
        // description input as its text watcher.
        carSelectionHandler = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            setViewModel((SparePartsRequestPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SparePartsRequestPresenter viewModel) {
        updateRegistration(0, viewModel);
        this.attachment = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }


    private final FrameLayout frameLayout;
    private final ProgressBar progressBar;
    private final LinearLayout contentLayout;
    private final TextActionsBinding imgTitleSubtitle;
    private final InputBinding serviceDescription;

    private final TextViewBindingAdapter.OnTextChanged carSelectionHandler;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 0x8, the full-rebind bit. The two included bindings are invalidated with it, so
            // all three bindings rebind together.
            dirtyFlags = 8;
        }
        imgTitleSubtitle.invalidateAll();
        serviceDescription.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (imgTitleSubtitle.hasPendingBindings()) {
            return true;
        }
        if (serviceDescription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        boolean variableSet = true;
        switch (variableId) {
            case 0:
                return onChangeViewModel((SparePartsRequestPresenter) variable, fieldId);
            case 1:
                return onChangeIsLoaded((ObservableBoolean) variable, fieldId);
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Besides the all-properties notification, a serviceRecord change on the presenter sets 0x4,
     * which refreshes only the vehicle and description values under mask 0xd.
     */
    private boolean onChangeViewModel(SparePartsRequestPresenter viewModel, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BindingIds.serviceRecordId) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoaded(ObservableBoolean isLoaded, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
        Integer androidDatabindingVie4 = null;
        CarModelBase androidDatabindingVie3 = null;
        ImageInfo androidDatabindingVie2 = null;
        SparePartsRequestPresenter viewModel = attachment;
        String androidDatabindingVie10 = null;
        String userVehicleImageUrl = null;
        String userVehicleYear = null;
        ObservableBoolean isLoaded = null;
        boolean androidDatabindingVie5 = false;
        SparePartsServiceRecord viewModelServiceRecord = null;
        CarSelectionRunnable androidDatabindingVie8 = null;
        String serviceRecordDesc = null;
        boolean viewVisibleInverseVie = false;
        UserVehicle serviceRecordUserVehicle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 means a new presenter or a full rebind, because the car selection runnable
            // depends only on which presenter is set.
            if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    if (callback == null) {
                        callback = new CarSelectionRunnable();
                    }
                    androidDatabindingVie8 = callback.withViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoaded
                    isLoaded = viewModel.getIsLoaded();
                }
                // Slot 1 follows whichever isLoaded flag the presenter currently returns.
                updateRegistration(1, isLoaded);

                // A null presenter or flag counts as false, so progressBar receives true.
                if (isLoaded != null) {
                    // read viewModel.isLoaded.get()
                    androidDatabindingVie5 = isLoaded.get();
                }
                // read !viewModel.isLoaded.get()
                viewVisibleInverseVie = !androidDatabindingVie5;
            }
            // 0xd means a presenter change, a serviceRecord change or a full rebind. Each step of
            // the record, vehicle, model and image chain is null-checked, so a gap leaves every
            // later value null.
            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.serviceRecord
                    viewModelServiceRecord = viewModel.getServiceRecord();
                }
                if (viewModelServiceRecord != null) {
                    // read viewModel.serviceRecord.desc
                    serviceRecordDesc = viewModelServiceRecord.getDesc();
                    // read viewModel.serviceRecord.userVehicle
                    serviceRecordUserVehicle = viewModelServiceRecord.getUserVehicle();
                }


                // The year stays a null Integer when there is no vehicle. safeUnbox then gives 0,
                // so the subtitle reads "0", while a year of 2015 reads "2015".
                if (serviceRecordUserVehicle != null) {
                    // read viewModel.serviceRecord.userVehicle.model
                    androidDatabindingVie3 = serviceRecordUserVehicle.getModel();
                    // read viewModel.serviceRecord.userVehicle.image
                    androidDatabindingVie2 = serviceRecordUserVehicle.getImage();
                    // read viewModel.serviceRecord.userVehicle.year
                    androidDatabindingVie4 = serviceRecordUserVehicle.getYear();
                }


                if (androidDatabindingVie3 != null) {
                    // read viewModel.serviceRecord.userVehicle.model.name
                    androidDatabindingVie10 = androidDatabindingVie3.getName();
                }
                if (androidDatabindingVie2 != null) {
                    // read viewModel.serviceRecord.userVehicle.image.url
                    userVehicleImageUrl = androidDatabindingVie2.getUrl();
                }
                // read String.valueOf(viewModel.serviceRecord.userVehicle.year)
                userVehicleYear = String.valueOf(safeUnbox(androidDatabindingVie4));
            }
        }
        // The row's subtitle, button text and action text receive the year, the model name and the
        // image URL, in that order.
        if ((dirtyFlags & 0xdL) != 0) {

            imgTitleSubtitle.setSubtitle(userVehicleYear);
            imgTitleSubtitle.setButtonText(androidDatabindingVie10);
            imgTitleSubtitle.setActionText(userVehicleImageUrl);
            serviceDescription.setText(serviceRecordDesc);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            imgTitleSubtitle.setClickAction(androidDatabindingVie8);
        }
        // The title string and the text watcher never change, so they are set only when the
        // full-rebind bit 0x8 is present.
        if ((dirtyFlags & 0x8L) != 0) {

            imgTitleSubtitle.setTitle(getRoot().getResources().getString(ResourceIds.choose_car));
            serviceDescription.setTextWatcher(carSelectionHandler);
        }
        // progressBar receives the inverse of isLoaded.
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setVisible(this.progressBar, viewVisibleInverseVie);
        }
        // The children run after their variables are set, within the same pass.
        executeBindingsOn(imgTitleSubtitle);
        executeBindingsOn(serviceDescription);
    }

    @Override
    public final void _internalCallbackOnTextChanged(int id, CharSequence text, int start, int before, int count) {
        SparePartsRequestPresenter viewModel = attachment;
        boolean flag = viewModel != null;
        if (flag) {
            viewModel.setDescription(text);
        }
    }

    private CarSelectionRunnable callback;

    /**
     * The click action for the vehicle row; run calls openCarSelection on the presenter from the
     * last withViewModel call.
     */
    public static class CarSelectionRunnable implements Runnable {
        private SparePartsRequestPresenter viewModel;

        public CarSelectionRunnable withViewModel(SparePartsRequestPresenter viewModel) {
            this.viewModel = viewModel;

            return viewModel == null ? null : this;
        }

        @Override
        public void run() {
            viewModel.openCarSelection();
        }
    }
}
