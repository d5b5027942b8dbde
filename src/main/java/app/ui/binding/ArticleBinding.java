/*
 * Abstract data binding base for an article layout. It stores the date, body, author and headline
 * views that a subclass passes in, and leaves setArticle abstract so the subclass decides how the
 * ArticleModel reaches those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralvadex.dm.lib.commons.ui.HtmlView;
import com.ralvadex.dm.lib.features.news.feed.ArticleModel;

public abstract class ArticleBinding extends ViewDataBinding {

    // variables
    protected ArticleModel article;
    // ids
    public final TextView date;
    public final HtmlView body;
    public final TextView author;
    public final TextView headline;

    /**
     * All four view references must be supplied here, because the fields are final and cannot be
     * set later.
     */
    protected ArticleBinding(Object bindingComponent, View root, int localFieldCount, TextView date, HtmlView body,
                             TextView author, TextView headline) {
        super(bindingComponent, root, localFieldCount);
        this.date = date;
        this.body = body;
        this.author = author;
        this.headline = headline;
    }
    //setters

    public abstract void setArticle(ArticleModel article);
}
