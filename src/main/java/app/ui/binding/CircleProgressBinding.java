/*
 * Binds four nullable variables (progress, color, subtitle, title) onto a row with two text views
 * and the color circle progress bar held by the parent class. Each setter stores its value in a
 * parent field, sets its own dirty bit (progress 0x1, color 0x2, subtitle 0x4, title 0x8),
 * notifies listeners and requests a rebind. executeBindings later takes and clears the bits and
 * updates only the views whose inputs changed. invalidateAll sets the full-refresh bit 0x10, so
 * the first pass after construction writes every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class CircleProgressBinding extends ColorProgressBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final TextView valueText;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public CircleProgressBinding(@NonNull DataBindingComponent DataBindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array with the layout's bound views: slot 2 goes to the
        // parent as its progress bar, and slots 0, 1 and 3 are kept here.
        this(DataBindingComponent, root, mapBindings(DataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CircleProgressBinding(DataBindingComponent DataBindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which is why
        // onFieldChange has nothing to dispatch.
        super(DataBindingComponent, root, 0
            , (com.ralvadex.dm.lib.commons.ui.ColorCircleProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[3];
        this.valueText.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views show the initial (null) values instead of
        // whatever the layout declared.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: every mask in executeBindings includes 0x10, so any
                // bits already pending are covered by it.
                mDirtyFlags = 0x10L;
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
        // Returns false for ids this layout does not declare. Each branch casts, so a value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BindingIds.progress == variableId) {
            setProgress((Float) variable);
        }
        else if (BindingIds.color == variableId) {
            setColor((Integer) variable);
        }
        else if (BindingIds.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BindingIds.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable Float Progress) {
        this.progressValue = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.progress);
        // requestRebind only schedules executeBindings, so several setter calls in a row are
        // applied in one pass.
        super.requestRebind();
    }
    @Override
    public void setColor(@Nullable Integer Color) {
        this.color = Color;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.color);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.subtitle);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock the setters use means a setter that runs
            // during the bind sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float progressValue = 0.0F;
        // field element type: Float
        java.lang.Float progress = this.progressValue;
        // field element type: Integer
        java.lang.Integer color = this.color;
        // field element type: String
        java.lang.String subtitle = this.subtitle;
        // field element type: String
        java.lang.String title = this.title;
        int colorValue = 0;

        // 0x13 is progress 0x1, color 0x2 and full 0x10. Both are unboxed together because
        // setProgressStyle needs both. safeUnbox turns a null progress into 0.0f and a null color
        // into 0.
        if ((dirtyFlags & 0x13L) != 0) {
            progressValue = ViewDataBinding.safeUnbox(progress);
            colorValue = ViewDataBinding.safeUnbox(color);
        }
        // 0x14 is the subtitle bit plus full refresh. The subtitle is shown in labelText.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, subtitle);
        }
        // 0x18 is the title bit plus full refresh. The title is shown in valueText.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, title);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Example: after setColor alone, dirtyFlags is 0x2 and 0x2 & 0x13 is nonzero. The bar
            // is restyled using the progress re-read from its field, and both texts are skipped.
            BindingAdapters.setProgressStyle(this.progress, progressValue, 0, colorValue);
        }
    }
}
