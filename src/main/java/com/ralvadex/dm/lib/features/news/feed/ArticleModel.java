/*
 * Base view model of the article screen. Its observable fields and flags are what the layouts
 * bind, and subclasses fill them from their load implementation. init reads the arguments, marks
 * the originating inbox message read and then calls load with the feed item. The remaining methods
 * are hooks that subclasses override; likes, comments and the offer buttons do nothing by default.
 * Errors are logged and their message is emitted on messageSubject.
 */
package com.ralvadex.dm.lib.features.news.feed;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import app.core2.RecyclerConfig;
import app.navigation.ScreenPresenter;
import app.ui.adapter.CompositeAdapter;
import app.ui.base2.BaseViewModel;

import c.c.a.a.w.l.inbox.repository.MessageRepository;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.commons.model.ModelAbstract;
import com.ralvadex.dm.lib.commons.model.ObservableList;
import com.ralvadex.dm.lib.features.news.NewsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * State of the article screen that its layouts bind: the texts, which parts are shown, the
 * comment being written and the lists of comments and related news. The feed item to show comes
 * in the "FEED_ITEM" argument; "NOTIFICATION_ID" names the inbox message that opened it, which is
 * marked read. Subclasses load and show one kind of item.
 */
public abstract class ArticleModel extends BaseViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> label = new ObservableField<>();
    public final ObservableField<String> comment = new ObservableField<>();

    /**
     * All flags start false, so no optional part counts as available until a subclass sets it
     * after loading.
     */
    public final ObservableBoolean labelAvailable = new ObservableBoolean(false);
    public final ObservableBoolean commentAvailable = new ObservableBoolean(false);
    public final ObservableBoolean callbackButtonAvailable = new ObservableBoolean(false);
    public final ObservableBoolean requestButtonAvailable = new ObservableBoolean(false);
    public final ObservableBoolean specialOfferButtonsAvailable = new ObservableBoolean(false);
    public final ObservableBoolean otherNewsAvailable = new ObservableBoolean(false);

    protected final ScreenPresenter screenPresenter;
    protected final AppConfig appConfig;
    protected final MessageRepository messageRepository;
    protected final NewsRepository newsRepository;

    protected final ObservableList<ModelAbstract> comments = new ObservableList<>();
    protected final ObservableList<ModelAbstract> otherNews = new ObservableList<>();
    protected final CompositeAdapter<ModelAbstract> commentsAdapter = new CompositeAdapter<>();
    protected final CompositeAdapter<ModelAbstract> newsAdapter = new CompositeAdapter<>();

    /**
     * Set by init. It stays null when the arguments carry no feed item, and then load is never
     * called.
     */
    protected CommonSearchItem item;
    protected String dealerId;
    /**
     * The current like state of the item. Subclasses update it and isLike reports it.
     */
    protected boolean like;

    public ArticleModel(BaseActivity activity, ScreenPresenter screenPresenter, AppConfig appConfig,
                        MessageRepository messageRepository, NewsRepository newsRepository) {
        super(activity);
        this.screenPresenter = screenPresenter;
        this.appConfig = appConfig;
        this.messageRepository = messageRepository;
        this.newsRepository = newsRepository;
        // Each final list is attached to its adapter once, before any data arrives, so later
        // changes to the lists' contents reach the adapters.
        commentsAdapter.setItems(comments);
        newsAdapter.setItems(otherNews);
    }

    /**
     * Reads the screen arguments and loads the item.
     */
    public void init(Bundle args) {
        // args must not be null. A missing "FEED_ITEM" gives null and the load is skipped.
        item = (CommonSearchItem) args.getSerializable("FEED_ITEM");
        dealerId = args.getString("DEALER_ID");
        String notificationId = args.getString("NOTIFICATION_ID");
        if (notificationId != null) {
            // Success does nothing and failure is only logged. The load below does not wait for
            // this call.
            registerDisposable(messageRepository.markAsRead(notificationId)
                    .subscribe(() -> { }, Timber::e));
        }
        if (item != null) {
            load(item);
        }
    }

    /**
     * Loads the full item behind the feed entry and shows it.
     */
    protected abstract void load(CommonSearchItem item);

    public CommonSearchItem getItem() {
        return item;
    }

    public boolean likeAvailable() {
        return false;
    }

    public boolean isLike() {
        return like;
    }

    /**
     * Likes or unlikes the item; only items that can be liked do anything.
     */
    public void toggleLike() {
    }

    /**
     * Text shared by the share action: the title and the description.
     */
    public String getShareText() {
        // Example: title "A" and description "B" give "A\nB". With no description the result is
        // "A", and with no title it is "\nB".
        String text = title.get() != null ? title.get() : "";
        return desc.get() != null ? text + "\n" + desc.get() : text;
    }

    public void share() {
        // A plain-text ACTION_SEND wrapped in a chooser with no title, so the user picks the
        // target app each time.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getShareText());
        getBaseActivity().startActivity(Intent.createChooser(intent, null));
    }

    /** The special offer's call button. */
    public void call() {
    }

    /** The special offer's callback button. */
    public void callback() {
    }

    /** The special offer's request button. */
    public void request() {
    }

    /**
     * Sends the written comment; only items with comments do anything.
     */
    protected void sendComment(String text) {
    }

    public TextView.OnEditorActionListener getEditorActionListener() {
        return (view, actionId, event) -> {
            // Only the done action is consumed. It returns true even when a blank comment is
            // dropped; other actions return false and get their default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String text = comment.get();
                if (text != null && !text.trim().isEmpty()) {
                    // The text is trimmed before sending: "  hi " is sent as "hi", and blank input
                    // never reaches sendComment.
                    sendComment(text.trim());
                }
                return true;
            }
            return false;
        };
    }

    public RecyclerConfig getCommentsListConfig() {
        // Each call builds a new config, but every config shares the one commentsAdapter and so
        // the same comments list.
        return new RecyclerConfig.RecyclerConfigBuilder(commentsAdapter)
                .setLayoutManagerFactory(LinearLayoutManager::new)
                .build(getContext());
    }

    public RecyclerConfig getNewsListConfig() {
        return new RecyclerConfig.RecyclerConfigBuilder(newsAdapter)
                .setLayoutManagerFactory(LinearLayoutManager::new)
                .build(getContext());
    }

    /**
     * Images of the item shown above the text; none by default.
     */
    public PagerAdapter getPagerAdapter() {
        return null;
    }

    public AppBarLayout.OnOffsetChangedListener getOnOffsetChangedListener() {
        // The listener ignores every offset change. Subclasses can return one that reacts to
        // scrolling.
        return (appBarLayout, verticalOffset) -> { };
    }

    protected void showError(Throwable error) {
        Timber.e(error);
        // String.valueOf turns a null message into the text "null" instead of passing null on.
        messageSubject.onNext(String.valueOf(error.getMessage()));
    }

    protected io.reactivex.Scheduler mainThread() {
        // Subclasses use this scheduler with observeOn before changing bound fields. Keeping it in
        // one method lets a subclass replace it.
        return AndroidSchedulers.mainThread();
    }
}
