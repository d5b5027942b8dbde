/*
 * Binds a StockCarDetailViewModel to a vehicle details screen made of a title, brand image, price,
 * year, HTML notes, three recycler lists and two included group headers. Each observable of the
 * view model is registered under a local id from 0 to 7, with the view model itself at id 3. A
 * change sets the matching bit in mDirtyFlags and schedules a pass, and executeBindings clears the
 * bits and refreshes only the views they cover. Bit 0x100 is part of every mask, so invalidateAll
 * redraws everything.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.RecyclerConfig;
import app.resources.BindingIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.shop.catalog.StockCarDetailViewModel;

import com.ralvadex.dm.lib.commons.ui.HtmlView;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

/**
 * DataBinding class for vehicle details display.
 */
public class VehicleDetailsBinding2 extends HtmlBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        // The two layout_group_header includes sit inside view 1, the root LinearLayout, and
        // mapBindings places their bindings in slots 13 and 14.
        INCLUDES.setIncludes(1, new String[] {"layout_group_header", "layout_group_header"}, new int[] {13, 14}, new int[] {LayoutIds.layout_group_header, LayoutIds.layout_group_header});
        VIEWS_WITH_IDS = null;
    }

    private long mDirtyFlags = -1L;
    private final FrameLayout rootFrame;

    private final TextItemBinding headerOne;
    private final View dividerViewTemplate;

    private final TextItemBinding headerTwo;

    private final LinearLayout rootLayout;
    private final RecyclerView recyclerTop;
    private final RecyclerView recyclerBottom;
    private final TextView titleText;
    private final ImageView iconImage;
    private final TextView subtitleText;
    private final TextView detailText;
    private final RecyclerView recyclerList;
    private final LinearLayout emptyContainer;
    private final View dividerView;

    public VehicleDetailsBinding2(DataBindingComponent components, View root) {
        // mapBindings walks the inflated root and returns 15 objects, the views plus the two
        // included header bindings. The private constructor then casts these by index.
        this(components, root, ViewDataBinding.mapBindings(components, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than or-ing leaves only bit 0x100, which every mask in
            // executeBindings includes, so the next pass refreshes all views.
            mDirtyFlags = 256;
        }
        headerOne.invalidateAll();
        headerTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that writers use. Pending work in either
            // included header also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerOne.hasPendingBindings()) {
            return true;
        }
        if (headerTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model id is accepted. Any other id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (BindingIds.viewModelId == variableId) {
            setViewModel((StockCarDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 year, 1 description, 2 hasSimilarCars,
        // 3 view model, 4 price, 5 brandImageUrl, 6 title, 7 hasDetails. Each handler sets bit 1
        // << id.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVisibilityFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModel((StockCarDetailViewModel) object, fieldId);
            case 4 :
                return onChangeHeading((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDetail((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLabel(androidx.databinding.ObservableField<String> item, int fieldId) {
        // Only a change reported with BindingIds.allId marks the field dirty. Any other property
        // id returns false and leaves the views as they are.
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                // Bit 0x1 is the year field. Only the 265 mask (0x100, 0x8, 0x1) reacts to it, so
                // just the year text is redrawn.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubtitle(androidx.databinding.ObservableField<String> item, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                // Bit 0x2 is the description field, which the 266 mask reads for the notes
                // container and the HTML view.
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVisibilityFlag(androidx.databinding.ObservableBoolean item, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                // Bit 0x4 is hasSimilarCars, which the 268 mask reads for the second header and
                // the bottom list.
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModel(StockCarDetailViewModel model, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                // Bit 0x8 is the view model itself. It lies in every mask except the header-text
                // one, so a reported change on the model rereads every field.
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHeading(androidx.databinding.ObservableField<String> item, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                // Bit 0x10 is the price field, which the 280 mask draws into subtitleText.
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitle(androidx.databinding.ObservableField<String> item, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                // Bit 0x20 is brandImageUrl, which the 296 mask loads into iconImage.
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDetail(androidx.databinding.ObservableField<String> item, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                // Bit 0x40 is the title field, which the 328 mask draws into titleText.
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEnabledFlag(androidx.databinding.ObservableBoolean item, int fieldId) {
        if (fieldId == BindingIds.allId) {
            synchronized(this) {
                // Bit 0x80 is hasDetails, which the 392 mask reads for the top list, the first
                // header and both dividers.
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive while views update set
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        RecyclerConfig detailsLayout = null;
        String date = null;
        boolean visible = false;
        String notes = null;
        boolean notesVisible = false;
        int visibility = 0;
        RecyclerConfig specsLayout = null;
        RecyclerConfig similarLayout = null;
        String price = null;
        String brandImageUrl = null;
        String title = null;
        boolean detailsVisible = false;
        int visibility2 = 0;
        // mViewModel is the field that setViewModel sets, and every read below allows it to be
        // null.
        StockCarDetailViewModel model = this.mViewModel;


        // 511 covers bits 0x1 through 0x100. The inner blocks read values and move registrations,
        // and the blocks after it apply those values to views.
        if ((dirtyFlags & 511) != 0) {
            if ((dirtyFlags & 265) != 0) {
                ObservableField<String> date_ = model != null ? model.year : null;
                // updateRegistration moves the id 0 listener to the current field, or drops it
                // when the model or field is null, so a replaced view model stops triggering
                // passes.
                updateRegistration(0, date_);
                date = date_ != null ? date_.get() : null;
            }
            if ((dirtyFlags & 266) != 0) {
                ObservableField<String> notes_ = model != null ? model.description : null;
                updateRegistration(1, notes_);
                notes = notes_ != null ? notes_.get() : null;
                // Any non-null description, including an empty string, shows the notes container.
                notesVisible = notes != null;
            }
            if ((dirtyFlags & 268) != 0) {
                ObservableBoolean visibleValue = model != null ? model.hasSimilarCars : null;
                updateRegistration(2, visibleValue);
                visible = visibleValue != null ? visibleValue.get() : false;
                dirtyFlags |= visible ? 0x400L : 0x200L;
                // 0 and 8 are View.VISIBLE and View.GONE. The header root takes this int, while
                // the list gets the boolean.
                visibility = visible ? 0 : 8;
            }
            // The three list configs are read only when a model exists. Without one they stay null
            // and are passed to setupRecycler as null.
            if ((dirtyFlags & 264) != 0 && model != null) {
                detailsLayout = model.getDetailsLayout();
                specsLayout = model.getSpecsLayout();
                similarLayout = model.getSimilarLayout();
            }
            if ((dirtyFlags & 280) != 0) {
                ObservableField<String> price_ = model != null ? model.price : null;
                updateRegistration(4, price_);
                price = price_ != null ? price_.get() : null;
            }
            if ((dirtyFlags & 296) != 0) {
                ObservableField<String> imgUrl = model != null ? model.brandImageUrl : null;
                updateRegistration(5, imgUrl);
                brandImageUrl = imgUrl != null ? imgUrl.get() : null;
            }
            if ((dirtyFlags & 328) != 0) {
                ObservableField<String> titleField = model != null ? model.title : null;
                updateRegistration(6, titleField);
                title = titleField != null ? titleField.get() : null;
            }
            if ((dirtyFlags & 392) != 0) {
                ObservableBoolean detailsVisibleValue = model != null ? model.hasDetails : null;
                updateRegistration(7, detailsVisibleValue);
                detailsVisible = detailsVisibleValue != null ? detailsVisibleValue.get() : false;
                dirtyFlags |= detailsVisible ? 0x1000L : 0x800L;
                visibility2 = detailsVisible ? 0 : 8;
            }
        }
        // For example, when hasDetails turns false it sets bit 0x80. Since 0x80 & 392 is nonzero,
        // the top list, first header and both dividers are hidden. Since 0x80 & 264 is zero, the
        // recyclers are not set up again.
        if ((dirtyFlags & 392) != 0) {
            BindingAdapters.setVisible(recyclerTop, detailsVisible);
            headerOne.getRoot().setVisibility(visibility2);
            BindingAdapters.setVisible(dividerViewTemplate, detailsVisible);
            BindingAdapters.setVisible(dividerView, detailsVisible);
        }
        if ((dirtyFlags & 264) != 0) {
            BindingAdapters.setupRecycler(recyclerTop, detailsLayout);
            BindingAdapters.setupRecycler(recyclerBottom, similarLayout);
            BindingAdapters.setupRecycler(recyclerList, specsLayout);
        }
        // Header texts come from resources and need bit 0x100, so setting a view model alone (0x8)
        // skips them.
        if ((dirtyFlags & 256) != 0) {
            headerOne.setText(getRoot().getResources().getString(ResourceIds.stock_vehicle_details));
            headerTwo.setText(getRoot().getResources().getString(ResourceIds.stock_vehicle_recommended));
        }
        if ((dirtyFlags & 268) != 0) {
            headerTwo.getRoot().setVisibility(visibility);
            BindingAdapters.setVisible(recyclerBottom, visible);
        }
        if ((dirtyFlags & 328) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        if ((dirtyFlags & 296) != 0) {
            BindingAdapters.loadImageUrl(iconImage, brandImageUrl);
        }
        if ((dirtyFlags & 280) != 0) {
            TextViewBindingAdapter.setText(subtitleText, price);
        }
        if ((dirtyFlags & 265) != 0) {
            TextViewBindingAdapter.setText(detailText, date);
        }
        if ((dirtyFlags & 266) != 0) {
            BindingAdapters.setVisible(emptyContainer, notesVisible);
            BindingAdapters.setHtmlText(htmlView, notes);
        }
        // The included header bindings run their own pending bindings after this layout's views,
        // picking up the text and visibility just set.
        ViewDataBinding.executeBindingsOn(headerOne);
        ViewDataBinding.executeBindingsOn(headerTwo);
    }

    private VehicleDetailsBinding2(DataBindingComponent components, View root, Object[] objects) {
        // 8 is the count of local observable ids, 0 through 7. objects[8], the HtmlView, goes to
        // the HtmlBinding superclass.
        super(components, root, 8, (HtmlView) objects[8]);
        this.rootFrame = (FrameLayout) objects[0];
        this.rootFrame.setTag(null);
        rootLayout = (LinearLayout) objects[1];
        rootLayout.setTag(null);
        recyclerTop = (RecyclerView) objects[10];
        recyclerTop.setTag(null);
        headerOne = (TextItemBinding) objects[13];
        // Registers the included header as a child binding of this one.
        setContainedBinding(headerOne);
        dividerViewTemplate = (View) objects[11];
        dividerViewTemplate.setTag(null);
        headerTwo = (TextItemBinding) objects[14];
        setContainedBinding(headerTwo);
        recyclerBottom = (RecyclerView) objects[12];
        recyclerBottom.setTag(null);
        titleText = (TextView) objects[2];
        titleText.setTag(null);
        iconImage = (ImageView) objects[3];
        iconImage.setTag(null);
        subtitleText = (TextView) objects[4];
        subtitleText.setTag(null);
        detailText = (TextView) objects[5];
        detailText.setTag(null);
        recyclerList = (RecyclerView) objects[6];
        recyclerList.setTag(null);
        emptyContainer = (LinearLayout) objects[7];
        emptyContainer.setTag(null);
        dividerView = (View) objects[9];
        dividerView.setTag(null);
        htmlView.setTag(null);
        // Tags the root with this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(StockCarDetailViewModel mViewModel) {
        // Listens to the view model as local id 3 before storing it, so changes reported on the
        // model reach onChangeModel.
        updateRegistration(3, mViewModel);
        this.mViewModel = mViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass reread every model field but leaves the header texts
            // alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }
}
