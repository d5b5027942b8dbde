/*
 * Abstract data binding for a news item. It holds an ArticleModel in mViewModel, which subclasses
 * set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.features.news.feed.ArticleModel;

public abstract class NewsItemBinding extends ViewDataBinding {

    protected ArticleModel mViewModel;

    protected NewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ArticleModel viewModel);

}
