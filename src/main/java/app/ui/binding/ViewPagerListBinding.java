/*
 * Abstract data-binding base for a models grid screen whose layout has an app bar, a page
 * indicator, a recycler view, a status area, a toolbar and a view pager. The recycler view and
 * view pager are exposed as final fields, and a protected slot holds the grid view model for a
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.shop.catalog.ModelsGridViewModel;
import com.ralvadex.dm.lib.commons.ui.SimpleViewPagerIndicator;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ViewPagerListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final ViewPager viewPager;
  protected ModelsGridViewModel viewModel;

  protected ViewPagerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View appBar2, View statusFrame,
      SimpleViewPagerIndicator indicator, RecyclerView recyclerView, TextView statusText,
      Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

}
