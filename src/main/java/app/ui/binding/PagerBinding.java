/*
 * Abstract data binding for a layout with a ViewPager and a SimpleViewPagerIndicator, both exposed
 * as fields, plus a PagerAdapter variable that a concrete subclass receives through setAdapter.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ralvadex.dm.lib.commons.ui.SimpleViewPagerIndicator;

public abstract class PagerBinding extends ViewDataBinding {

  public final SimpleViewPagerIndicator indicator;
  public final ViewPager pager;
  protected androidx.viewpager.widget.PagerAdapter adapter;

  protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleViewPagerIndicator indicator, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.pager = pager;
  }
  public abstract void setAdapter(androidx.viewpager.widget.PagerAdapter pagerAdapter);
}
