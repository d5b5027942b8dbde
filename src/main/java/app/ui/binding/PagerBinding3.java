/*
 * Binds a PagerAdapter to a ViewPager held in a FrameLayout together with a pager indicator.
 * setPagerAdapter, called directly or through setVariable, stores the adapter, sets bit 0x1 and
 * requests a rebind. executeBindings then hands the current adapter to
 * BindingAdapters.setPagerFocusable for the pager. The indicator is located by view id rather than
 * by binding and is only passed to the parent type.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.resources.BindingIds;

import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class PagerBinding3 extends PagerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the pagerIndicator view id to array index 2, so mapBindings can place that view even
     * though no binding expression uses it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.pagerIndicator, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout pagerContainer;
    // 0x1: adapter changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public PagerBinding3(@Nullable DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the FrameLayout container, 1 the pager and 2 the indicator found by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is given 0 observable slots, so changes inside the adapter never trigger a
        // rebind here.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // adapter
        PagerAdapter adapter = this.adapter;
        // Mask 0x3 matches both an adapter change and a full rebind. A null adapter is still
        // passed on.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setPagerFocusable(this.pager, adapter);
        }
    }
    // Setters
    public void setPagerAdapter(@Nullable PagerAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            // OR preserves a pending 0x2. The pager is updated only in the next executeBindings
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.pagerAdapter);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind and is enough, because the single mask 0x3 includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingIds.pagerAdapter == variableId) {
                setPagerAdapter((PagerAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    private PagerBinding3(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralvadex.dm.lib.commons.ui.SimpleViewPagerIndicator) bindings[2]
            , (ViewPager) bindings[1]
            );
        this.pagerContainer = (android.widget.FrameLayout) bindings[0];
        this.pagerContainer.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
