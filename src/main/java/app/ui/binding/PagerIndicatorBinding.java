/*
 * Passes a PagerAdapter variable to the ViewPager through BindingAdapters.setPagerFocusable.
 * setAdapter stores the adapter and sets bit 1, and invalidateAll sets bit 2; executeBindings
 * applies the adapter when either bit is set. Nothing is observed: the superclass gets a local
 * field count of 0 and onFieldChange returns false, so only setAdapter or invalidateAll starts a
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.resources.BindingIds;
import app.resources.ViewIds;
import com.ralvadex.dm.lib.commons.ui.SimpleViewPagerIndicator;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;

public class PagerIndicatorBinding extends PagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    private static final SparseIntArray sViewsWithIds=new SparseIntArray();
    static {
        // The indicator has no expression and is found by its layout id in slot 2.
        sViewsWithIds.put(ViewIds.pagerIndicator, 2);
    }
    private final FrameLayout root;
    private long mDirtyFlags=-1L;
    public PagerIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 slots are the root at 0, the pager at 1 and the indicator at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the adapter id is handled; other ids return false.
        if (BindingIds.adapterId == variableId) setAdapter((androidx.viewpager.widget.PagerAdapter) variable);
        else return false;
        return true;
    }
    @Override

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            else return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so the adapter is reapplied on the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.viewpager.widget.PagerAdapter adapter = null;
        adapter = this.adapter;
        // Passes the adapter as it stands, null included.
        if (( dirtyFlags&3L)!=0){
            BindingAdapters.setPagerFocusable(pager, adapter);
        }
    }
    private PagerIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0,
        (SimpleViewPagerIndicator) bindings[2],
                (ViewPager) bindings[1]);
        pager.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAdapter(androidx.viewpager.widget.PagerAdapter adapter) {
         // There is no updateRegistration call because the adapter is not an observable field
         // here.
         this.adapter=adapter;
        synchronized(this){
            mDirtyFlags|=1L;
    }
        notifyPropertyChanged(BindingIds.adapterId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
