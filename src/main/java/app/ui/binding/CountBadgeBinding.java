/*
 * Binds one Integer to a badge layout made of a container frame, an inner badge frame and a count
 * text. setValue stores the value, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2 to force a full refresh. executeBindings then takes and clears the dirty bits under
 * the lock. If either bit was set, it writes the count text and shows the badge frame only for
 * positive counts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BindingIds;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class CountBadgeBinding extends IntegerValueBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private long mDirtyFlags = -1;

    private final FrameLayout container;
    private final FrameLayout badgeFrame;
    private final TextView countText;

    public CountBadgeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array with the tagged views under root: slot 0 is the
        // container, 1 the badge frame and 2 the count text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                INCLUDES, VIEWS_WITH_IDS));
    }

    private CountBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);

        container = (FrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view.
        container.setTag(null);

        badgeFrame = (FrameLayout) bindings[1];
        badgeFrame.setTag(null);

        countText = (TextView) bindings[2];
        countText.setTag(null);

        setRootTag(root);
        // Queues the first bind, so the views start with mValue unset: the text shows "0" and the
        // frame is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full refresh and bit 1 is mValue changed. The mask 3 covers both.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A set bit from either setValue or invalidateAll means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.valueId == variableId) {
            // The cast throws ClassCastException if valueId is given anything other than an
            // Integer or null.
            setValue((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The mValue is a plain Integer rather than an observable, so only setValue causes a
        // rebind.
        return false;
    }

    @Override
    public void setValue(Integer mValue) {
        this.mValue = mValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.valueId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing the flags together under the lock means a setValue that arrives
            // during binding sets a fresh bit and gets its own pass rather than being lost.
            this.mDirtyFlags = 0;
        }
        String countBadge = null;
        boolean visible = false;
        Integer mValue = this.mValue;

        if ((dirtyFlags & 3) != 0) {

            // A null mValue is treated as 0. The badge is shown only for counts of 1 or more, so 0
            // and negative values hide the frame while the text is still set, for example "-3".
            int valueUnboxed = safeUnbox(mValue);
            visible = valueUnboxed > 0;

            countBadge = String.valueOf(valueUnboxed);
        }

        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setVisible(badgeFrame, visible);
            TextViewBindingAdapter.setText(countText, countBadge);
        }
    }
}
