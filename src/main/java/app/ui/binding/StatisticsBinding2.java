/*
 * Shows a ModelStatistics in a FrameLayout as a count and a label, alongside an image view found
 * by id. setStatistics stores the object and raises flag 0x1. executeBindings then writes the
 * count, converted to a string, and the name into two TextViews. The object is not observed, so a
 * change inside it reaches the screen only after setStatistics is called again or the binding is
 * invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;
import app.resources.ViewIds;
import com.ralvadex.dm.lib.features.shop.models.ModelStatistics;

public class StatisticsBinding2 extends StatisticsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 3 is the image view, passed to the superclass but not set in executeBindings; slots
        // 1 and 2 are the label and value texts found by tag.
        sViewsWithIds.put(ViewIds.img, 3);
    }

    // views
    private final FrameLayout rootLayout;

    public StatisticsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StatisticsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );
        this.valueText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The statistics object arrives under BindingIds.viewModelId; any other id returns false
        // and changes nothing.
        if (BindingIds.viewModelId == variableId) {
            setStatistics((ModelStatistics) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatistics(ModelStatistics Statistics) {
        this.statistics = Statistics;
        synchronized (this) {
            // Flag 0x1 shares the 0x3 mask with the invalidate-all flag 0x2, so a new object and a
            // full refresh redo the same work.
            dirtyFlags |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String txtValueAndroidTextStatisticsCountJavaLangString = null;
        int statisticsCount = 0;
        ModelStatistics statistics = this.statistics;
        java.lang.String statisticsName = null;

        if ((0x3L & dirtyFlags) != 0) {

            // A null statistics leaves the count at 0 and the name null, so the value text shows
            // "0" and the label is set from null.
            if (statistics != null) {
                // read statistics.count
                statisticsCount = statistics.getCount();
                // read statistics.name
                statisticsName = statistics.getName();
            }


            // read String.valueOf(statistics.count)
            txtValueAndroidTextStatisticsCountJavaLangString = java.lang.String.valueOf(statisticsCount);
        }
        // Example: a count of 42 arrives here as the string "42", converted above because setText
        // takes a CharSequence rather than an int.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, txtValueAndroidTextStatisticsCountJavaLangString);
            TextViewBindingAdapter.setText(this.labelText, statisticsName);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statistics
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
