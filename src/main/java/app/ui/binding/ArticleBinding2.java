/*
 * Abstract binding for the article screen layout, exposing the app bar, collapsing toolbar, scroll
 * view, toolbar and two nested bindings, and taking an ArticleModel through setViewModel. The
 * static bind casts the binding registered for fragment_article, and inflate forwards to bind with
 * the default binding component.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.news.feed.ArticleModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.resources.LayoutIds;

public abstract class ArticleBinding2 extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final PagerBinding contentLayout;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final VideoBinding shopInfo;
    protected ArticleModel mViewModel;

    protected ArticleBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , CollapsingToolbarLayout collapsingToolbar
        , PagerBinding contentLayout
        , NestedScrollView scrollView
        , Toolbar toolbar
        , VideoBinding shopInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.contentLayout = contentLayout;
        // Registers the nested binding as contained by this one; shopInfo is registered the same
        // way below.
        setContainedBinding(this.contentLayout);
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.shopInfo = shopInfo;
        setContainedBinding(this.shopInfo);
    }
    public abstract void setViewModel(ArticleModel viewModel);
    @Deprecated
    public static ArticleBinding2 bind(View view, Object component) {
        // The cast throws ClassCastException if the binding for this view is not an
        // ArticleBinding2.
        return (ArticleBinding2)bind(component, view, LayoutIds.fragment_article);
    }
    /**
     * Despite its name this takes an existing View and inflates nothing; it binds that view with
     * DataBindingUtil's default component.
     */
    public static ArticleBinding2 inflate(View inflater) {
        return bind(inflater, DataBindingUtil.getDefaultComponent());
    }

}
