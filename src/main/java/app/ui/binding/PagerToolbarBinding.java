package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.shop.catalog.ModelsGridViewModel;
import app.shop.catalog.ModificationsViewModel;

import com.ralvadex.dm.lib.commons.ui.SimpleViewPagerIndicator;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for a pager screen. Only the tab container and the pager are kept; the app bar,
 * indicator and toolbar arguments are not stored.
 */
public abstract class PagerToolbarBinding extends ViewDataBinding {

    public final LinearLayout tabContainer;
    public final ViewPager pager;

    protected ModificationsViewModel pageModel;

    protected ModelsGridViewModel tabModel;

    protected PagerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, LinearLayout tabContainer, SimpleViewPagerIndicator pagerTitleStrip
            , Toolbar toolbar, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tabContainer = tabContainer;
        this.pager = pager;
    }

}
