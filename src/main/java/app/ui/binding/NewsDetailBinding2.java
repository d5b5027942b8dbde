/*
 * Base binding holding a ProviderListViewModel as newsItem for subclasses to set through
 * setNewsItem; unlike most of these bindings, the field carries no Nullable annotation.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.news.feed.ProviderListViewModel;

public abstract class NewsDetailBinding2 extends ViewDataBinding {
    protected ProviderListViewModel newsItem;

    protected NewsDetailBinding2(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setNewsItem(ProviderListViewModel detailViewModel);
}
