/*
 * Abstract binding that exposes one HtmlView and takes a StockCarDetailViewModel through
 * setViewModel. How the model reaches the view is left to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.ui.HtmlView;

import app.shop.catalog.StockCarDetailViewModel;

public abstract class HtmlBinding extends ViewDataBinding {
    public final HtmlView htmlView;
    protected StockCarDetailViewModel mViewModel;

    protected HtmlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HtmlView htmlView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.htmlView = htmlView;
    }
    public abstract void setViewModel(StockCarDetailViewModel viewModel);
}
