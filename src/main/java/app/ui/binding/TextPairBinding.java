/*
 * Shows two plain strings, a title and a subtitle, in a pair of text views under a LinearLayout
 * root. Each setter stores its string, marks its own dirty bit, notifies listeners of the property
 * and requests a rebind. executeBindings then copies only the strings whose bits are set into
 * their views. Nothing observable is watched, so only the setters and invalidateAll trigger
 * updates.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;

public class TextPairBinding extends TitleSubtitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    // Pending updates: 1 title text, 2 subtitle text, 4 full rebind
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextPairBinding(DataBindingComponent dataBindingComponent, View view) {
        // The mapped array holds three views: 0 is the LinearLayout root, 1 the title view and 2
        // the subtitle view.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private TextPairBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Zero observer slots are used, which is why onFieldChange always returns false.
        super(dataBindingComponent, view, 0, (TextView) objArr[1], (TextView) objArr[2]);
        // Every bit stays set until invalidateAll below narrows the flags to the full-rebind bit
        // and schedules the first pass.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (BindingIds.titleText == i) {
            // Values are cast to String, so a non-null value of any other type fails with a
            // ClassCastException; null is accepted.
            setTitleText((String) obj);
            return true;
        } else if (BindingIds.subtitleText != i) {
            return false;
        } else {
            setSubtitleText((String) obj);
            return true;
        }
    }

    @Override
    public void setTitleText(String str) {
        this.titleText = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.titleText);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(String str) {
        this.subtitleText = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.subtitleText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Flags are read and cleared together, so a setter racing with binding leaves its bit
            // for the next pass.
            this.mDirtyFlags = 0;
        }
        String str = this.titleText;
        String str2 = this.subtitleText;
        // Example: after setTitleText only, j = 1, so j & 5 is 1 and the title is set, while j & 6
        // is 0 and the subtitle is left alone; after invalidateAll, j = 4 and both are set.
        long j2 = j & 5;
        if ((j & 6) != 0) {
            // titleText is shown in titleView and subtitleText in subtitleView, each
            // driven by its own flag.
            TextViewBindingAdapter.setText(this.subtitleView, str2);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
    }
}
