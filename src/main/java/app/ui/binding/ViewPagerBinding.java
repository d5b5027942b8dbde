/*
 * Binding base that exposes a ViewPager and holds a PagerAdapter in mPagerAdapter; the page
 * indicator passed to the constructor is not kept as a field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralvadex.dm.lib.commons.ui.SimpleViewPagerIndicator;

public abstract class ViewPagerBinding extends ViewDataBinding {
    protected PagerAdapter mPagerAdapter;
    public final ViewPager viewPager;

    protected ViewPagerBinding(Object obj, View view, int i, SimpleViewPagerIndicator simpleViewPagerIndicator, ViewPager viewPager2) {
        super(obj, view, i);
        this.viewPager = viewPager2;
    }
}
