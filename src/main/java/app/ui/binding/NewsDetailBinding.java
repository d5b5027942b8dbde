/*
 * Binds an ArticleModel to a news-detail layout: headline, date label, author line, HTML body,
 * section and button visibility, two recycler lists and three click actions. setArticle observes
 * the model in slot 4, marks bit 0x10 and requests a rebind. executeBindings re-reads each
 * observable field of the current model and re-registers it in its own slot (0 to 10), so later
 * changes come back through onFieldChange. Each onXChanged handler turns its slot into one dirty
 * bit, and only the view writes whose mask matches those bits are applied. Bits 0x10 (new or
 * changed article) and 0x800 (full rebind) are in every mask, so either one refreshes every view.
 * Three small Runnable holders are reused across passes to route button clicks to call, callback
 * and request on the current model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.RecyclerConfig;
import app.resources.BindingIds;

import com.ralvadex.dm.lib.commons.ui.CustomTextView;
import com.ralvadex.dm.lib.commons.ui.binding.BindingAdapters;
import com.ralvadex.dm.lib.features.news.feed.ArticleModel;

public class NewsDetailBinding extends ArticleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout otherNewsContainer;
    @NonNull
    private final RecyclerView newsList;
    @NonNull
    private final LinearLayout commentsContainer;
    @NonNull
    private final RecyclerView commentsList;
    @NonNull
    private final View specialOfferDivider;
    @NonNull
    private final LinearLayout specialOfferContainer;
    @NonNull
    private final CustomTextView callButton;
    @NonNull
    private final CustomTextView callbackButton;
    @NonNull
    private final CustomTextView requestButton;
    // listeners
    @Nullable
    private CallbackListener callbackListener;
    /**
     * The listener holders stay null until the first bind with an article, then are kept and
     * reused for the life of the binding.
     */
    @Nullable
    private CallListener callListener;
    @Nullable
    private RequestListener requestListener;
    // bits 0x1-0x400: observed fields changed, 0x800: full rebind
    private long mDirtyFlags = -1L;

    public NewsDetailBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 14-entry array; the private constructor reads indices 0 to 13, with
        // index 0 as the root LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 10 match the slots passed to updateRegistration in executeBindings and
        // setArticle. A true result makes the library request a rebind; false, including for an
        // unknown slot, leaves the binding untouched.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCallbackButtonAvailableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSpecialOfferButtonsAvailableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onOtherNewsAvailableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onNewsItemChanged((com.ralvadex.dm.lib.features.news.feed.ArticleModel) object, fieldId);
            case 5 :
                return onLabelAvailableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onRequestButtonAvailableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onCommentAvailableChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onDescChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onTimeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> title, int fieldId) {
        // Only whole-object notifications, where fieldId equals BindingIds._all (as
        // ObservableField.set sends), mark bit 0x1; any other id returns false. Every handler
        // below follows the same pattern with its own bit.
        if (fieldId != BindingIds._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onSpecialOfferButtonsAvailableChanged(androidx.databinding.ObservableBoolean specialOfferButtonsAvailable, int fieldId) {
        if (fieldId != BindingIds._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onCallbackButtonAvailableChanged(androidx.databinding.ObservableBoolean callbackButtonAvailable, int fieldId) {
        if (fieldId != BindingIds._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onOtherNewsAvailableChanged(androidx.databinding.ObservableBoolean otherNewsAvailable, int fieldId) {
        if (fieldId != BindingIds._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * A whole-object change on the article itself sets 0x10, the same bit as setArticle. Every
     * mask then matches, so all views and listener holders are refreshed.
     */
    private boolean onNewsItemChanged(com.ralvadex.dm.lib.features.news.feed.ArticleModel newsItem, int fieldId) {
        if (fieldId != BindingIds._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onRequestButtonAvailableChanged(androidx.databinding.ObservableBoolean requestButtonAvailable, int fieldId) {
        if (fieldId != BindingIds._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onDescChanged(androidx.databinding.ObservableField<java.lang.String> desc, int fieldId) {
        if (fieldId != BindingIds._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onLabelAvailableChanged(androidx.databinding.ObservableBoolean labelAvailable, int fieldId) {
        if (fieldId != BindingIds._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onTimeChanged(androidx.databinding.ObservableField<java.lang.String> time, int fieldId) {
        if (fieldId != BindingIds._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    private boolean onCommentAvailableChanged(androidx.databinding.ObservableBoolean commentAvailable, int fieldId) {
        if (fieldId != BindingIds._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> label, int fieldId) {
        if (fieldId != BindingIds._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    // Listener Stub Implementations
    public static class CallbackListener implements Runnable {
        private ArticleModel newsItem;
        public CallbackListener setValue(ArticleModel newsItem) {
            this.newsItem = newsItem;
            // Returns null for a null model, so the button is given no runnable. run dereferences
            // the stored model, so it relies on an earlier setValue with a non-null model.
            return this.newsItem == null ? null : this;
        }
        @Override
        public void run() {
            newsItem.callback();
        }
    }
    /**
     * Same shape as CallbackListener, routing clicks to call() on the held model.
     */
    public static class CallListener implements Runnable {
        private ArticleModel newsItem;
        public CallListener setValue(ArticleModel newsItem) {
            this.newsItem = newsItem;
            return this.newsItem == null ? null : this;
        }
        @Override
        public void run() {
            newsItem.call();
        }
    }
    /**
     * Same shape again, routing clicks to request() on the held model.
     */
    public static class RequestListener implements Runnable {
        private ArticleModel newsItem;
        public RequestListener setValue(ArticleModel newsItem) {
            this.newsItem = newsItem;
            return this.newsItem == null ? null : this;
        }
        @Override
        public void run() {
            newsItem.request();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a field change during the bind
        // sets new bits for another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // newsItem
        ArticleModel newsItem = article;
        // newsItem.callbackButtonAvailable.get()
        boolean newsItemCallbackButtonAvailableGet = false;
        // newsItem::request
        RequestListener newsItemRequest = null;
        // newsItem.commentsListConfig
        RecyclerConfig newsItemCommentsListConfig = null;
        // newsItem::call
        CallListener newsItemCall = null;
        // newsItem::callback
        CallbackListener newsItemCallback = null;
        // newsItem.specialOfferButtonsAvailable.get() ? View.VISIBLE : View.GONE
        int newsItemSpecialOfferButtonsAvailableVisibility = 0;
        // newsItem.otherNewsAvailable.get()
        boolean newsItemOtherNewsAvailableGet = false;
        // newsItem.labelAvailable.get() ? View.VISIBLE : View.GONE
        int newsItemLabelAvailableVisibility = 0;
        // newsItem.label.get()
        String newsItemLabelGet = null;
        // newsItem.time.get()
        String newsItemTimeGet = null;
        // newsItem.title.get()
        String newsItemTitleGet = null;
        // newsItem.commentAvailable.get() ? View.VISIBLE : View.GONE
        int newsItemCommentAvailableVisibility = 0;
        // newsItem.newsListConfig
        RecyclerConfig newsItemNewsListConfig = null;
        // newsItem.requestButtonAvailable.get()
        boolean newsItemRequestButtonAvailableGet = false;
        // newsItem.desc.get()
        String newsItemDescGet = null;

        // 0xfff covers every bit a setter or handler can set (0x1 to 0x800). Each inner mask is
        // one field bit OR 0x810, so a new article (0x10) or a full rebind (0x800) enters every
        // block. Example: if only the title changed, the flags are 0x1; 0x811 matches and 0x812
        // does not, so only the headline is recomputed.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0x811L) != 0) {
                ObservableField<String> newsItemTitle = null;
                if (newsItem != null) {
                    // read newsItem.title
                    newsItemTitle = newsItem.title;
                }
                // Re-pointing slot 0 on each pass moves the observer to the current article's
                // title field after a model swap. With no article, null is passed, so no title
                // field stays observed.
                updateRegistration(0, newsItemTitle);
                if (newsItemTitle != null) {
                    // read newsItem.title.get()
                    newsItemTitleGet = newsItemTitle.get();
                }
            }
            // A missing article or field leaves the flag false, and setVisible below receives that
            // for callbackButton.
            if ((dirtyFlags & 0x812L) != 0) {
                ObservableBoolean newsItemCallbackButtonAvailable = null;
                if (newsItem != null) {
                    // read newsItem.callbackButtonAvailable
                    newsItemCallbackButtonAvailable = newsItem.callbackButtonAvailable;
                }
                updateRegistration(1, newsItemCallbackButtonAvailable);
                if (newsItemCallbackButtonAvailable != null) {
                    // read newsItem.callbackButtonAvailable.get()
                    newsItemCallbackButtonAvailableGet = newsItemCallbackButtonAvailable.get();
                }
            }
            if ((dirtyFlags & 0x810L) != 0) {
                // This block runs only for a new article or a full rebind, because neither the
                // configs nor the listener holders are observed. Replacing newsListConfig on the
                // same model is therefore not picked up until setArticle or invalidateAll. With a
                // null article, all five values stay null.
                if (newsItem != null) {
                    // read newsItem::call
                    newsItemCall = ((callListener == null) ? (callListener = new CallListener()) : callListener).setValue(newsItem);
                    // read newsItem.newsListConfig
                    newsItemNewsListConfig = newsItem.getNewsListConfig();
                    // read newsItem::callback
                    newsItemCallback = ((callbackListener == null) ? (callbackListener = new CallbackListener()) : callbackListener).setValue(newsItem);
                    // read newsItem::request
                    newsItemRequest = ((requestListener == null) ? (requestListener = new RequestListener()) : requestListener).setValue(newsItem);
                    // read newsItem.commentsListConfig
                    newsItemCommentsListConfig = newsItem.getCommentsListConfig();
                }
            }
            if ((dirtyFlags & 0x814L) != 0) {
                ObservableBoolean newsItemSpecialOfferButtonsAvailable = null;
                boolean newsItemSpecialOfferButtonsAvailableGet = false;
                if (newsItem != null) {
                    // read newsItem.specialOfferButtonsAvailable
                    newsItemSpecialOfferButtonsAvailable = newsItem.specialOfferButtonsAvailable;
                }
                updateRegistration(2, newsItemSpecialOfferButtonsAvailable);
                if (newsItemSpecialOfferButtonsAvailable != null) {
                    // read newsItem.specialOfferButtonsAvailable.get()
                    newsItemSpecialOfferButtonsAvailableGet = newsItemSpecialOfferButtonsAvailable.get();
                }
                if ((dirtyFlags & 0x814L) != 0) {
                    if (newsItemSpecialOfferButtonsAvailableGet) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The same VISIBLE/GONE value later drives both the divider and the offer
                // container, so they show or hide together. A null article or field yields GONE.
                newsItemSpecialOfferButtonsAvailableVisibility = ((newsItemSpecialOfferButtonsAvailableGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x818L) != 0) {
                ObservableBoolean newsItemOtherNewsAvailable = null;
                if (newsItem != null) {
                    // read newsItem.otherNewsAvailable
                    newsItemOtherNewsAvailable = newsItem.otherNewsAvailable;
                }
                // otherNewsAvailable stays a boolean and is handed to setVisible below, rather
                // than being turned into a visibility constant here.
                updateRegistration(3, newsItemOtherNewsAvailable);
                if (newsItemOtherNewsAvailable != null) {
                    // read newsItem.otherNewsAvailable.get()
                    newsItemOtherNewsAvailableGet = newsItemOtherNewsAvailable.get();
                }
            }
            if ((dirtyFlags & 0x830L) != 0) {
                ObservableBoolean newsItemLabelAvailable = null;
                boolean newsItemLabelAvailableGet = false;
                if (newsItem != null) {
                    // read newsItem.labelAvailable
                    newsItemLabelAvailable = newsItem.labelAvailable;
                }
                updateRegistration(5, newsItemLabelAvailable);
                if (newsItemLabelAvailable != null) {
                    // read newsItem.labelAvailable.get()
                    newsItemLabelAvailableGet = newsItemLabelAvailable.get();
                }
                if ((dirtyFlags & 0x830L) != 0) {
                    if (newsItemLabelAvailableGet) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // labelAvailable controls the date view's visibility while label (slot 10)
                // supplies its text, so the two are refreshed by separate bits, 0x20 and 0x400.
                newsItemLabelAvailableVisibility = ((newsItemLabelAvailableGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x850L) != 0) {
                ObservableBoolean newsItemRequestButtonAvailable = null;
                if (newsItem != null) {
                    // read newsItem.requestButtonAvailable
                    newsItemRequestButtonAvailable = newsItem.requestButtonAvailable;
                }
                updateRegistration(6, newsItemRequestButtonAvailable);
                if (newsItemRequestButtonAvailable != null) {
                    // read newsItem.requestButtonAvailable.get()
                    newsItemRequestButtonAvailableGet = newsItemRequestButtonAvailable.get();
                }
            }
            if ((dirtyFlags & 0x890L) != 0) {
                ObservableBoolean newsItemCommentAvailable = null;
                boolean newsItemCommentAvailableGet = false;
                if (newsItem != null) {
                    // read newsItem.commentAvailable
                    newsItemCommentAvailable = newsItem.commentAvailable;
                }
                updateRegistration(7, newsItemCommentAvailable);
                if (newsItemCommentAvailable != null) {
                    // read newsItem.commentAvailable.get()
                    newsItemCommentAvailableGet = newsItemCommentAvailable.get();
                }
                if ((dirtyFlags & 0x890L) != 0) {
                    if (newsItemCommentAvailableGet) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // The comments container becomes GONE when commentAvailable is false or absent.
                newsItemCommentAvailableVisibility = ((newsItemCommentAvailableGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x910L) != 0) {
                ObservableField<String> newsItemDesc = null;
                if (newsItem != null) {
                    // read newsItem.desc
                    newsItemDesc = newsItem.desc;
                }
                updateRegistration(8, newsItemDesc);
                if (newsItemDesc != null) {
                    // read newsItem.desc.get()
                    newsItemDescGet = newsItemDesc.get();
                }
            }
            // time goes to the author view and label to the date view. Each is read from its
            // ObservableField only when its own bit (0x200 or 0x400) or 0x810 is set.
            if ((dirtyFlags & 0xa10L) != 0) {
                ObservableField<String> newsItemTime = null;
                if (newsItem != null) {
                    // read newsItem.time
                    newsItemTime = newsItem.time;
                }
                updateRegistration(9, newsItemTime);
                if (newsItemTime != null) {
                    // read newsItem.time.get()
                    newsItemTimeGet = newsItemTime.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<String> newsItemLabel = null;
                if (newsItem != null) {
                    // read newsItem.label
                    newsItemLabel = newsItem.label;
                }
                updateRegistration(10, newsItemLabel);
                if (newsItemLabel != null) {
                    // read newsItem.label.get()
                    newsItemLabelGet = newsItemLabel.get();
                }
            }
        }
        // Views are written only when their mask matches, so an unchanged field leaves its view
        // alone. The date view gets its text here and its visibility in the next step.
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.date, newsItemLabelGet);
        }
        if ((dirtyFlags & 0x830L) != 0) {
            this.date.setVisibility(newsItemLabelAvailableVisibility);
        }
        if ((dirtyFlags & 0x818L) != 0) {
            BindingAdapters.setVisible(this.otherNewsContainer, newsItemOtherNewsAvailableGet);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // Both recyclers and all three click runnables share mask 0x810, so they are set up
            // again only on a new article or a full rebind.
            BindingAdapters.setupRecycler(this.newsList, newsItemNewsListConfig);
            BindingAdapters.setupRecycler(this.commentsList, newsItemCommentsListConfig);
            BindingAdapters.setOnClickRunnable(this.callButton, newsItemCall);
            BindingAdapters.setOnClickRunnable(this.callbackButton, newsItemCallback);
            BindingAdapters.setOnClickRunnable(this.requestButton, newsItemRequest);
        }
        if ((dirtyFlags & 0x890L) != 0) {
            this.commentsContainer.setVisibility(newsItemCommentAvailableVisibility);
        }
        if ((dirtyFlags & 0x814L) != 0) {
            this.specialOfferDivider.setVisibility(newsItemSpecialOfferButtonsAvailableVisibility);
            this.specialOfferContainer.setVisibility(newsItemSpecialOfferButtonsAvailableVisibility);
        }
        if ((dirtyFlags & 0x812L) != 0) {
            // The callback and request buttons get their runnables from the 0x810 block but their
            // visibility from their own observed flags, 0x2 and 0x40. Toggling availability
            // therefore does not re-attach listeners.
            BindingAdapters.setVisible(this.callbackButton, newsItemCallbackButtonAvailableGet);
        }
        if ((dirtyFlags & 0x850L) != 0) {
            BindingAdapters.setVisible(this.requestButton, newsItemRequestButtonAvailableGet);
        }
        if ((dirtyFlags & 0x910L) != 0) {
            // desc is rendered into body through setHtmlText rather than set as plain text.
            BindingAdapters.setHtmlText(this.body, newsItemDescGet);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            TextViewBindingAdapter.setText(this.author, newsItemTimeGet);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.headline, newsItemTitleGet);
        }
    }
    // Setters
    @Override
    public void setArticle(@Nullable ArticleModel article) {
        // Observing the article itself in slot 4 lets a whole-object change on it mark 0x10, just
        // like a swap. The field is assigned after registration, and the views update only in the
        // later executeBindings pass.
        updateRegistration(4, article);
        this.article = article;
        synchronized(this) {
            // OR keeps bits already pending, such as 0x800 from the constructor.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. After executeBindings clears the field, this returns
        // false until a setter, handler or invalidateAll sets a bit again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 alone is enough, because it is part of every mask in executeBindings.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the viewModel id is accepted, and it is routed to setArticle; any other id
            // returns false.
            if (BindingIds.viewModel == variableId) {
                setArticle((ArticleModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    private NewsDetailBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching cases 0 to 10 in onFieldChange. Indices 1
        // to 4 of the mapped array go to the parent's four text views.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[1]
            , (com.ralvadex.dm.lib.commons.ui.HtmlView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.date.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.otherNewsContainer = (android.widget.LinearLayout) bindings[10];
        this.otherNewsContainer.setTag(null);
        this.newsList = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.newsList.setTag(null);
        this.commentsContainer = (android.widget.LinearLayout) bindings[12];
        this.commentsContainer.setTag(null);
        this.commentsList = (androidx.recyclerview.widget.RecyclerView) bindings[13];
        this.commentsList.setTag(null);
        this.specialOfferDivider = (android.view.View) bindings[5];
        this.specialOfferDivider.setTag(null);
        this.specialOfferContainer = (android.widget.LinearLayout) bindings[6];
        this.specialOfferContainer.setTag(null);
        this.callButton = (com.ralvadex.dm.lib.commons.ui.CustomTextView) bindings[7];
        this.callButton.setTag(null);
        this.callbackButton = (com.ralvadex.dm.lib.commons.ui.CustomTextView) bindings[8];
        this.callbackButton.setTag(null);
        this.requestButton = (com.ralvadex.dm.lib.commons.ui.CustomTextView) bindings[9];
        this.requestButton.setTag(null);
        this.body.setTag(null);
        this.author.setTag(null);
        this.headline.setTag(null);
        // setRootTag links this binding to the root view; invalidateAll then schedules the first
        // full pass with bit 0x800.
        setRootTag(root);
        invalidateAll();
    }
}
