/*
 * Binds an insurance-service screen to a FileAttachViewModel and keeps the views in sync with its
 * observable fields. Each observed field has its own local id and dirty bit, and 0x80 means a full
 * rebind. A change notification sets that bit and requests a rebind. executeBindings then takes
 * and clears the bits and recomputes only the value groups whose masks hit them. It pushes the
 * results into its own views and seven included child bindings, then flushes those children in the
 * same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.insurance.dealer.FileAttachViewModel;
import app.services.util.ServiceIcons;
import app.core2.RecyclerConfig;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.cars.model.CarModelBase;
import com.ralvadex.dm.lib.features.dealers.models.DealerShort;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceServiceRecord;
import com.ralvadex.dm.lib.features.insurance.model.InsuranceType;
import com.ralvadex.dm.lib.features.profile.model.UserVehicle;

public class InsuranceServiceBinding extends FormBaseBinding {

    /**
     * Sixteen binding slots: indexes 0–8 are views of this layout and 9–15 are included child
     * bindings, as the static block below maps them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final ScrollView scrollView;
    private final LinearLayout container;
    private final ValueBinding serviceRequestHeader;
    private final TextActionsBinding imgTitleSubtitle;
    private final LinearLayout contentLayout;
    private final TitleSubtitleBinding carPropertyFirst;
    private final TitleSubtitleBinding carPropertySecond;
    private final TitleSubtitleBinding carPropertyThird;
    private final TitleSubtitleBinding carPropertyFourth;
    private final ActionBinding2 serviceEnrollBinding;
    private final RecyclerView historyList;
    private final View divider;
    private final LinearLayout emptyContainer;
    private final ProgressBar progressBar;
    /**
     * One handler object kept across passes and rebound to the current model instead of being
     * allocated on every rebind.
     */
    private InsuranceRefreshRunnable mRefreshRunnable;
    // 0x80 requests a full rebind; the lower bits mark changes of the observed fields.
    private long mDirtyFlags = -1L;

    public InsuranceServiceBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-element array by slot index, and the private constructor below
        // casts each slot to the type of view or child binding it holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private InsuranceServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local ids, 0 to 6, that onFieldChange dispatches. Slot
        // 7 is the frame handed to the base class, which also hosts the enroll include.
        super(bindingComponent, root, 7, (FrameLayout) bindings[7]);
        // Clearing the tags drops the binding markers that mapBindings used to find these views.
        this.frame.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        this.serviceRequestHeader = (ValueBinding) bindings[9];
        // Attaching the child binding links it to this binding's lifecycle; the same is done for
        // each included layout below.
        setContainedBinding(this.serviceRequestHeader);
        this.imgTitleSubtitle = (TextActionsBinding) bindings[10];
        setContainedBinding(this.imgTitleSubtitle);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.carPropertyFirst = (TitleSubtitleBinding) bindings[11];
        setContainedBinding(this.carPropertyFirst);
        this.carPropertySecond = (TitleSubtitleBinding) bindings[12];
        setContainedBinding(this.carPropertySecond);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[5];
        this.emptyContainer.setTag(null);
        this.carPropertyThird = (TitleSubtitleBinding) bindings[13];
        setContainedBinding(this.carPropertyThird);
        this.carPropertyFourth = (TitleSubtitleBinding) bindings[14];
        setContainedBinding(this.carPropertyFourth);
        this.historyList = (RecyclerView) bindings[6];
        this.historyList.setTag(null);
        this.serviceEnrollBinding = (ActionBinding2) bindings[15];
        setContainedBinding(this.serviceEnrollBinding);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass writes every value, including the static
        // labels guarded by 0x80.
        invalidateAll();
    }

    private boolean onChangeFormModel(FileAttachViewModel FormModel, int fieldId) {
        // Only a whole-object change marks the model dirty; notifications for a single property id
        // return false and trigger no rebind.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFormModelServiceRecord(ObservableField<InsuranceServiceRecord> serviceRecord, int fieldId) {
        // Bit 0x4 selects the record group, which drives the vehicle, months, type and dealer
        // rows.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFormModelDealerFlag(ObservableBoolean dealerFlag, int fieldId) {
        // Bit 0x2 is tested only through mask 0x83, which drives the enroll block's showContent.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFormModelTypeFlag(ObservableBoolean typeFlag, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFormModelEnrollFlag(ObservableBoolean enrollFlag, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFormModelTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFormModelLastFlag(ObservableBoolean lastFlag, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local id n maps to bit 1<<n: 0 model, 1 dealerFlag, 2 record, 3 typeFlag, 4 loading, 5
        // title, 6 lastFlag. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeFormModel((FileAttachViewModel) observable, fieldId);
            case 1:
                return onChangeFormModelDealerFlag((ObservableBoolean) observable, fieldId);
            case 2:
                return onChangeFormModelServiceRecord((ObservableField<InsuranceServiceRecord>) observable, fieldId);
            case 3:
                return onChangeFormModelTypeFlag((ObservableBoolean) observable, fieldId);
            case 4:
                return onChangeFormModelEnrollFlag((ObservableBoolean) observable, fieldId);
            case 5:
                return onChangeFormModelTitle((ObservableField<String>) observable, fieldId);
            case 6:
                return onChangeFormModelLastFlag((ObservableBoolean) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. A false return tells the caller this binding
        // has no such variable.
        if (BindingIds.viewModel == variableId) {
            setFormModel((FileAttachViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFormModel(FileAttachViewModel FormModel) {
        // Registering under id 0 moves the change listener from any previous model to this one.
        // Bit 0x1 is part of every group mask, so a new model recomputes every group.
        updateRegistration(0, FormModel);
        this.FormModel = FormModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives while this pass
        // runs sets fresh bits and gets its own rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Get FormModel
        FileAttachViewModel FormModel = this.FormModel;
        boolean formModelLastFlagGet = false;
        String defaultYearText = null;
        int hasYear;
        String monthsText;
        String typeName;
        Integer vehicleYear;
        int monthsVisibility;
        int vehicleVisibility;
        String modelName;
        String imageUrl;
        int iconActive;
        int iconAdd;
        int colorPrimary;
        String formModelTitleGet;
        String dealerAddress;
        String dealerName;
        int dealerVisibility;
        RecyclerConfig formModelHistoryListConfig;
        InsuranceRefreshRunnable formModelRefreshRunnable;
        boolean formModelEnrollFlagGet;
        boolean formModelEnrollFlagNotGet;
        boolean formModelDealerFlagNotGet;
        int typeVisibility;
        // 0xff covers the seven field bits plus full rebind. With none set, every output takes the
        // defaults in the final else branch and no setter below runs.
        if ((dirtyFlags & 0xffL) != 0L) {
            hasYear = 1;
            // 0x83 = full rebind, model or dealerFlag. A missing flag counts as false, so
            // showContent becomes true.
            if ((dirtyFlags & 0x83L) != 0L) {
                ObservableBoolean formModelDealerFlag;
                if (FormModel != null) {
                    formModelDealerFlag = FormModel.dealerFlag;
                } else {
                    formModelDealerFlag = null;
                }
                // Registering on every pass follows a model swap to the new field, and passing
                // null drops the old registration.
                updateRegistration(1, formModelDealerFlag);
                formModelDealerFlagNotGet = !(formModelDealerFlag != null ? formModelDealerFlag.get() : false);
            } else {
                formModelDealerFlagNotGet = false;
            }
            // 0x85 = full rebind, model or record. This value is computed again after the group
            // because the branch bits below change dirtyFlags.
            long serviceRecordDirty = dirtyFlags & 0x85L;
            if (serviceRecordDirty != 0L) {
                ObservableField<InsuranceServiceRecord> formModelServiceRecord;
                if (FormModel != null) {
                    formModelServiceRecord = FormModel.record;
                } else {
                    formModelServiceRecord = null;
                }
                updateRegistration(2, formModelServiceRecord);
                InsuranceServiceRecord formModelServiceRecordValue;
                if (formModelServiceRecord != null) {
                    formModelServiceRecordValue = formModelServiceRecord.get();
                } else {
                    formModelServiceRecordValue = null;
                }
                InsuranceType type;
                Integer months;
                UserVehicle userVehicle;
                DealerShort dealer;
                if (formModelServiceRecordValue != null) {
                    type = formModelServiceRecordValue.getType();
                    months = formModelServiceRecordValue.getMonths();
                    userVehicle = formModelServiceRecordValue.getUserVehicle();
                    dealer = formModelServiceRecordValue.getDealer();
                } else {
                    dealer = null;
                    type = null;
                    months = null;
                    userVehicle = null;
                }
                int hasType;
                if (type != null) {
                    hasType = 1;
                } else {
                    hasType = 0;
                }
                // The months string is formatted even when months is null. That row and the
                // divider are then hidden through monthsVisibility.
                monthsText = getRoot().getResources().getString(ResourceIds.several_month, months);
                int hasMonths;
                if (months != null) {
                    hasMonths = 1;
                } else {
                    hasMonths = 0;
                }
                int hasVehicle;
                if (userVehicle != null) {
                    hasVehicle = 1;
                } else {
                    hasVehicle = 0;
                }
                int hasDealer;
                if (dealer != null) {
                    hasDealer = 1;
                } else {
                    hasDealer = 0;
                }
                if (serviceRecordDirty != 0L) {
                    // Bits from 0x100 upward are per-pass branch markers set only in this local
                    // copy and never in mDirtyFlags. Of them, only 0x2000 is read later, to decide
                    // whether the year text is built.
                    dirtyFlags |= hasType != 0 ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x85L) != 0L) {
                    dirtyFlags |= hasMonths != 0 ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x85L) != 0L) {
                    dirtyFlags |= hasVehicle != 0 ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x85L) != 0L) {
                    dirtyFlags |= hasDealer != 0 ? 0x800L : 0x400L;
                }
                typeName = type != null ? type.name : null;
                CarModelBase model;
                ImageInfo image;
                if (userVehicle != null) {
                    vehicleYear = userVehicle.getYear();
                    model = userVehicle.getModel();
                    image = userVehicle.getImage();
                } else {
                    vehicleYear = null;
                    model = null;
                    image = null;
                }
                if (dealer != null) {
                    dealerName = dealer.getName();
                    dealerAddress = dealer.getAddress();
                } else {
                    dealerAddress = null;
                    dealerName = null;
                }
                // Starts as GONE and switches to VISIBLE only when the record has a dealer; the
                // address and dealer-name rows share this value.
                dealerVisibility = View.GONE;
                typeVisibility = hasType != 0 ? View.VISIBLE : View.GONE;
                if (hasMonths != 0) {
                    monthsVisibility = View.VISIBLE;
                } else {
                    monthsVisibility = View.GONE;
                }
                vehicleVisibility = hasVehicle != 0 ? View.VISIBLE : View.GONE;
                if (hasDealer != 0) {
                    dealerVisibility = View.VISIBLE;
                }
                if (vehicleYear == null) {
                    // hasYear was set to 1 before this group, so here it depends only on whether
                    // the vehicle has a year. A record with no vehicle also has a null year.
                    hasYear = 0;
                }
                if ((dirtyFlags & 0x85L) != 0L) {
                    // Worked case: a vehicle with a non-null year sets 0x2000, so yearText is
                    // built below. A null year sets 0x1000 instead, and the subtitle falls back to
                    // the empty string resource.
                    if (hasYear != 0) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                modelName = model != null ? model.getName() : null;
                imageUrl = image != null ? image.getUrl() : null;
            } else {
                // The record group is not dirty, so these defaults are never written; every
                // record-derived setter is guarded by the same 0x85 mask.
                typeName = null;
                dealerAddress = null;
                vehicleYear = null;
                monthsText = null;
                modelName = null;
                imageUrl = null;
                dealerName = null;
                hasYear = 0;
                monthsVisibility = 0;
                vehicleVisibility = 0;
                typeVisibility = 0;
                dealerVisibility = 0;
            }
            // 0x89 = full rebind, model or typeFlag. A missing flag counts as false, and the three
            // ServiceIcons results feed the header's three numeric setters.
            if ((dirtyFlags & 0x89L) != 0L) {
                ObservableBoolean formModelTypeFlag;
                if (FormModel != null) {
                    formModelTypeFlag = FormModel.typeFlag;
                } else {
                    formModelTypeFlag = null;
                }
                updateRegistration(3, formModelTypeFlag);
                boolean formModelTypeFlagGet;
                if (formModelTypeFlag != null) {
                    formModelTypeFlagGet = formModelTypeFlag.get();
                } else {
                    formModelTypeFlagGet = false;
                }
                colorPrimary = ServiceIcons.iconInsurance(formModelTypeFlagGet);
                iconActive = ServiceIcons.secondaryTextColor(formModelTypeFlagGet);
                iconAdd = ServiceIcons.primaryTextColor(formModelTypeFlagGet);
            } else {
                iconAdd = 0;
                colorPrimary = 0;
                iconActive = 0;
            }
            // Only a model change or full rebind reaches here. With a null model, both values stay
            // null, which clears the history list setup and the enroll click.
            if ((dirtyFlags & 0x81L) != 0L && FormModel != null) {
                InsuranceRefreshRunnable refreshRunnable = mRefreshRunnable;
                if (refreshRunnable == null) {
                    refreshRunnable = new InsuranceRefreshRunnable();
                    mRefreshRunnable = refreshRunnable;
                }
                formModelRefreshRunnable = refreshRunnable.bind(FormModel);
                formModelHistoryListConfig = FormModel.getHistoryListConfig();
            } else {
                formModelRefreshRunnable = null;
                formModelHistoryListConfig = null;
            }
            // The loading field is the one registered under id 4 and bit 0x10. A missing field
            // counts as false.
            if ((dirtyFlags & 0x91L) != 0L) {
                ObservableBoolean formModelEnrollFlag;
                if (FormModel != null) {
                    formModelEnrollFlag = FormModel.loading;
                } else {
                    formModelEnrollFlag = null;
                }
                updateRegistration(4, formModelEnrollFlag);
                if (formModelEnrollFlag != null) {
                    formModelEnrollFlagGet = formModelEnrollFlag.get();
                } else {
                    formModelEnrollFlagGet = false;
                }
                formModelEnrollFlagNotGet = !formModelEnrollFlagGet;
            } else {
                formModelEnrollFlagGet = false;
                formModelEnrollFlagNotGet = false;
            }
            // 0xa1 = full rebind, model or title. The title string may be null when the field or
            // its value is absent.
            if ((dirtyFlags & 0xa1L) != 0L) {
                ObservableField<String> formModelTitle;
                if (FormModel != null) {
                    formModelTitle = FormModel.title;
                } else {
                    formModelTitle = null;
                }
                updateRegistration(5, formModelTitle);
                if (formModelTitle != null) {
                    formModelTitleGet = formModelTitle.get();
                } else {
                    formModelTitleGet = null;
                }
            } else {
                formModelTitleGet = null;
            }
            // 0xc1 = full rebind, model or lastFlag. formModelLastFlagGet keeps its false
            // initialiser when the field is missing.
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableBoolean formModelLastFlag;
                if (FormModel != null) {
                    formModelLastFlag = FormModel.lastFlag;
                } else {
                    formModelLastFlag = null;
                }
                updateRegistration(6, formModelLastFlag);
                if (formModelLastFlag != null) {
                    formModelLastFlagGet = formModelLastFlag.get();
                }
            }
        } else {
            formModelTitleGet = null;
            typeName = null;
            vehicleYear = null;
            monthsText = null;
            modelName = null;
            imageUrl = null;
            dealerAddress = null;
            dealerName = null;
            formModelHistoryListConfig = null;
            formModelRefreshRunnable = null;
            formModelEnrollFlagGet = false;
            formModelEnrollFlagNotGet = false;
            typeVisibility = 0;
            hasYear = 0;
            dealerVisibility = 0;
            monthsVisibility = 0;
            vehicleVisibility = 0;
            iconActive = 0;
            formModelDealerFlagNotGet = false;
            iconAdd = 0;
            colorPrimary = 0;
        }
        // safeUnbox would turn a null into 0, but this runs only when 0x2000 is set, which needs a
        // non-null year.
        String yearText = (dirtyFlags & 0x2000L) != 0L ? String.valueOf(ViewDataBinding.safeUnbox(vehicleYear)) : null;
        long serviceRecordDirty = dirtyFlags & 0x85L;
        // The subtitle is the year text when a year exists and the empty string resource
        // otherwise. It is read only under the same 0x85 guard that sets imgTitleSubtitle, so
        // defaultYearText is never applied.
        String vehicleSubtitle = serviceRecordDirty != 0L
                ? hasYear != 0 ? yearText : getRoot().getResources().getString(ResourceIds.empty)
                : defaultYearText;
        if ((dirtyFlags & 0x91L) != 0L) {
            // The scroll view's visibility follows the loading value and the progress bar's
            // follows its negation, so exactly one of the two is visible.
            BindingAdapters.setVisible(this.scrollView, formModelEnrollFlagGet);
            BindingAdapters.setVisible(this.progressBar, formModelEnrollFlagNotGet);
        }
        if ((dirtyFlags & 0x89L) != 0L) {
            // The three values come from typeFlag through ServiceIcons, in the order computed at
            // the top of the typeFlag group.
            this.serviceRequestHeader.setIntValue(Integer.valueOf(iconActive));
            this.serviceRequestHeader.setCount(colorPrimary);
            this.serviceRequestHeader.setIntegerValue(Integer.valueOf(iconAdd));
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            this.serviceRequestHeader.setLabel(formModelTitleGet);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // These labels come from fixed resources and do not depend on the model, so they are
            // set only on a full rebind.
            this.serviceRequestHeader.setValue(getRoot().getResources().getString(ResourceIds.service_insurance));

            this.carPropertyFirst.setSubtitleText(getRoot().getResources().getString(ResourceIds.due_period));

            this.carPropertySecond.setSubtitleText(getRoot().getResources().getString(ResourceIds.type_of_insurance));

            this.carPropertyThird.setSubtitleText(getRoot().getResources().getString(ResourceIds.address));

            this.carPropertyFourth.setSubtitleText(getRoot().getResources().getString(ResourceIds.dealer));
            this.serviceEnrollBinding.setButtonText(getRoot().getResources().getString(ResourceIds.service_enroll_desc));

            this.serviceEnrollBinding.setTitle(getRoot().getResources().getString(ResourceIds.enroll));
        }
        if (serviceRecordDirty != 0L) {
            // The vehicle row's visibility and its model name, subtitle and image URL all come
            // from the current record. The divider below shares the months row's visibility.
            this.imgTitleSubtitle.getRoot().setVisibility(vehicleVisibility);

            this.imgTitleSubtitle.setButtonText(modelName);

            this.imgTitleSubtitle.setSubtitle(vehicleSubtitle);

            this.imgTitleSubtitle.setActionText(imageUrl);

            this.carPropertyFirst.getRoot().setVisibility(monthsVisibility);

            this.carPropertyFirst.setTitleText(monthsText);

            this.carPropertySecond.getRoot().setVisibility(typeVisibility);

            this.carPropertySecond.setTitleText(typeName);

            this.divider.setVisibility(monthsVisibility);

            this.carPropertyThird.getRoot().setVisibility(dealerVisibility);

            this.carPropertyThird.setTitleText(dealerAddress);

            this.carPropertyFourth.getRoot().setVisibility(dealerVisibility);

            this.carPropertyFourth.setTitleText(dealerName);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            // A new model hands its history list config to the recycler and rebinds the enroll
            // click to the refresh handler.
            BindingAdapters.setupRecycler(this.historyList, formModelHistoryListConfig);
            this.serviceEnrollBinding.setOnClick(formModelRefreshRunnable);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // lastFlag drives the enroll block's progress indicator through a boxed Boolean.
            this.serviceEnrollBinding.setShowProgress(Boolean.valueOf(formModelLastFlagGet));
        }
        if ((dirtyFlags & 0x83L) != 0L) {
            this.serviceEnrollBinding.setShowContent(formModelDealerFlagNotGet);
        }
        // Flushing each child here applies the values set above in this same pass instead of
        // waiting for the child's own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.serviceRequestHeader);
        ViewDataBinding.executeBindingsOn(this.imgTitleSubtitle);
        ViewDataBinding.executeBindingsOn(this.carPropertyFirst);
        ViewDataBinding.executeBindingsOn(this.carPropertySecond);
        ViewDataBinding.executeBindingsOn(this.carPropertyThird);
        ViewDataBinding.executeBindingsOn(this.carPropertyFourth);
        ViewDataBinding.executeBindingsOn(this.serviceEnrollBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing leaves only the full-rebind bit, which still makes
            // every 0xff-guarded group recompute.
            this.mDirtyFlags = 0x80L;
        }
        this.serviceRequestHeader.invalidateAll();
        this.imgTitleSubtitle.invalidateAll();
        this.carPropertyFirst.invalidateAll();
        this.carPropertySecond.invalidateAll();
        this.carPropertyThird.invalidateAll();
        this.carPropertyFourth.invalidateAll();
        this.serviceEnrollBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any bit set or if any of the seven children still
        // has pending bindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.serviceRequestHeader.hasPendingBindings()) {
            return true;
        }
        if (this.imgTitleSubtitle.hasPendingBindings()) {
            return true;
        }
        if (this.carPropertyFirst.hasPendingBindings()) {
            return true;
        }
        if (this.carPropertySecond.hasPendingBindings()) {
            return true;
        }
        if (this.carPropertyThird.hasPendingBindings()) {
            return true;
        }
        if (this.carPropertyFourth.hasPendingBindings()) {
            return true;
        }
        if (this.serviceEnrollBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        // Parent slot 2 hosts the header (9) and vehicle row (10), slot 3 hosts the months and
        // type rows (11, 12), slot 5 hosts the address and dealer rows (13, 14), and slot 7 hosts
        // the enroll block (15).
        sIncludes.setIncludes(2, new String[]{"layout_service_request_header", "item_img_title_subtitle"},
                new int[]{9, 10},
                new int[]{LayoutIds.layout_service_request_header, LayoutIds.item_img_title_subtitle});
        sIncludes.setIncludes(3, new String[]{"layout_view_only_car_property", "layout_view_only_car_property"},
                new int[]{11, 12},
                new int[]{LayoutIds.layout_view_only_car_property, LayoutIds.layout_view_only_car_property});
        sIncludes.setIncludes(5, new String[]{"layout_view_only_car_property", "layout_view_only_car_property"},
                new int[]{13, 14},
                new int[]{LayoutIds.layout_view_only_car_property, LayoutIds.layout_view_only_car_property});
        sIncludes.setIncludes(7, new String[]{"layout_service_enroll"},
                new int[]{15},
                new int[]{LayoutIds.layout_service_enroll});
    }

    /**
     * Click handler for the enroll block; it forwards to the view model's enroll.
     */
    public static class InsuranceRefreshRunnable implements Runnable {

        private FileAttachViewModel mViewModel;

        public InsuranceRefreshRunnable bind(FileAttachViewModel viewModel) {
            this.mViewModel = viewModel;
            // Returns null for a null model, so the view ends up with no click handler at all
            // rather than one that points at nothing.
            return viewModel == null ? null : this;
        }

        @Override
        public void run() {
            // Relies on bind having set a non-null model; a bound instance is only handed to a
            // view when the model was non-null.
            mViewModel.enroll();
        }
    }

}
