/*
 * Abstract data binding base that keeps a ViewPager and a protected PagerAdapter variable named
 * adapter for a subclass to work with.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralvadex.dm.lib.commons.ui.SimpleViewPagerIndicator;

public abstract class PagerBinding2 extends ViewDataBinding {

    // variables
    protected androidx.viewpager.widget.PagerAdapter adapter;
    // ids
    public final ViewPager pager;

    protected PagerBinding2(Object bindingComponent, View root, int localFieldCount, SimpleViewPagerIndicator indicator, ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
    }
}
