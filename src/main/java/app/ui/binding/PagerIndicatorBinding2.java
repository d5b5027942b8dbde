/*
 * Binds a PagerAdapter to a layout with a root frame, a ViewPager and a SimpleViewPagerIndicator.
 * The pager and indicator are handed to the ViewPagerBinding base class. setViewPager stores the
 * adapter in mPagerAdapter, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * When either bit is set, executeBindings passes the pager and the current adapter to
 * BindingAdapters.setPagerFocusable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.resources.BindingIds;
import app.resources.ViewIds;

import com.ralvadex.dm.lib.commons.ui.SimpleViewPagerIndicator;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class PagerIndicatorBinding2 extends ViewPagerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The indicator has no binding expression, so mapBindings locates it by view id and puts
        // it in slot 2.
        VIEWS_WITH_IDS.put(ViewIds.pagerIndicator, 2);
    }

    private long mDirtyFlags = -1;

    private final FrameLayout rootFrame;

    public PagerIndicatorBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root frame and 1 the pager, both found by tag, and 2 the indicator,
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                INCLUDES, VIEWS_WITH_IDS));
    }

    private PagerIndicatorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the indicator and the pager, and exposes the pager as viewPager. Only
        // the tag-located views get their tags cleared below.
        super(bindingComponent, root, 0,
                (SimpleViewPagerIndicator) bindings[2],
                (ViewPager) bindings[1]);

        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);

        viewPager.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewPagerId == variableId) {
            // Any value that is not a PagerAdapter or null makes the cast throw
            // ClassCastException.
            setViewPager((PagerAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewPager(PagerAdapter mPagerAdapter) {
        this.mPagerAdapter = mPagerAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewPagerId);
        // The adapter is only stored here. The pager sees it on the next executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PagerAdapter adapter = mPagerAdapter;
        if ((dirtyFlags & 3) != 0) {
            // Before setViewPager is called, the full refresh passes a null adapter here.
            BindingAdapters.setPagerFocusable(viewPager, adapter);
        }
    }
}
