/*
 * Shows one dealer card from a DealerItem: up to three brand logos, a main photo with a
 * placeholder, the name, a status text and a distance label on the action button. The item is the
 * only variable and arrives through setVariable under viewModelId. Its setter marks one dirty bit,
 * and executeBindings then reads every value from the item and writes all views together. Two
 * extra views that have ids but no bound values are also located during mapping and handed to the
 * base class.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.DimenRes;
import app.resources.DrawableIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.model.ImageInfo;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.dealers.items.DealerItem;

public class DealerCardBinding extends DealerDetailsBinding2  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views located by id rather than by binding tag, each with the array slot it fills: img_time
     * at 8 and divider at 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.img_time, 8);
        sViewsWithIds.put(ViewIds.divider, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DealerCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root layout, 1 to 7 are the bound views, and 8 and 9 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DealerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (Button) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
        );
        this.photoLeft.setTag(null);
        this.photoCenter.setTag(null);
        this.photoRight.setTag(null);
        this.photoTop.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2L is the full-rebind bit; the only mask used is 0x3, so either bit triggers a
                // complete refresh.
                mDirtyFlags = 2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModelId == variableId) {
            // The DealerItem is accepted under viewModelId; any other id returns false and changes
            // nothing.
            setDealerInfo((DealerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDealerInfo(@Nullable DealerItem DealerInfo) {
        // No listener is registered on the item, so edits inside it appear only after this setter
        // or invalidateAll runs again.
        this.dealerInfo = DealerInfo;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableString statusText = null;
        ImageInfo brandImage2 = null;
        DealerItem dealerInfo = this.dealerInfo;
        // These defaults are what the views receive when dealerInfo is null: brand flags false,
        // and images and texts null.
        boolean hasBrandAt2 = false;
        java.lang.String bindValue = null;
        boolean hasBrandAt0 = false;
        ImageInfo brandImage0 = null;
        boolean hasBrandAt1 = false;
        ImageInfo brandImage1 = null;
        java.lang.String bindValue1 = null;
        ImageInfo bindValue2 = null;

        // A single bit covers the whole item, so everything is read together; flags 0x1 after
        // setDealerInfo read all ten values even if only one of them differs.
        if ((dirtyFlags & 0x3L) != 0) {

                if (dealerInfo != null) {
                    // read dealerInfo.statusText
                    statusText = dealerInfo.getStatusText();
                    // read dealerInfo.getBrandImage(2)
                    brandImage2 = dealerInfo.getBrandImage(2);
                    // read dealerInfo.hasBrandAt(2)
                    hasBrandAt2 = dealerInfo.hasBrandAt(2);
                    // read dealerInfo.image
                    bindValue2 = dealerInfo.getImage();
                    // read dealerInfo.getBrandImage(0)
                    brandImage0 = dealerInfo.getBrandImage(0);
                    // read dealerInfo.distance
                    bindValue = dealerInfo.getDistance();
                    // read dealerInfo.hasBrandAt(0)
                    hasBrandAt0 = dealerInfo.hasBrandAt(0);
                    // read dealerInfo.name
                    bindValue1 = dealerInfo.getName();
                    // read dealerInfo.getBrandImage(1)
                    brandImage1 = dealerInfo.getBrandImage(1);
                    // read dealerInfo.hasBrandAt(1)
                    hasBrandAt1 = dealerInfo.hasBrandAt(1);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Brand slots 0, 1 and 2 map to the left, center and right photos. Each photo is
            // hidden when the item reports no brand at that index, and its image is loaded anyway,
            // possibly with null.
            BindingAdapters.setVisible(this.photoLeft, hasBrandAt0);
            BindingAdapters.loadImageInfo(this.photoLeft, brandImage0, null, null, null);
            BindingAdapters.setVisible(this.photoCenter, hasBrandAt1);
            BindingAdapters.loadImageInfo(this.photoCenter, brandImage1, null, null, null);
            BindingAdapters.setVisible(this.photoRight, hasBrandAt2);
            BindingAdapters.loadImageInfo(this.photoRight, brandImage2, null, null, null);
            // Only the main photo gets a placeholder drawable and a corner radius, read from the
            // dimension resource on every bind; the brand photos pass null in those positions.
            BindingAdapters.loadImageInfo(this.photoTop, bindValue2, ViewDataBinding.getDrawableFromResource(this.photoTop, DrawableIds.dealer_placeholder), null, this.photoTop.getResources().getDimension(DimenRes.dealer_icon_corner_radius));
            // The distance string becomes the button's label, the name becomes the title and the
            // spannable status becomes the subtitle.
            TextViewBindingAdapter.setText(this.actionButton, bindValue);
            TextViewBindingAdapter.setText(this.titleText, bindValue1);
            TextViewBindingAdapter.setText(this.subtitleText, statusText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dealerInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
