/*
 * Loads a News item by the feed item's id, copies it into the inherited fields and keeps the News
 * for later actions. Likes and comments go through NewsRepository and are gated by the dealers
 * news toggle. The local like state and count change only after the server call completes, and a
 * sent comment is followed by a reload of the whole comment list. Every result is observed on the
 * main thread before any field changes.
 */
package com.ralvadex.dm.lib.features.news.feed;

import app.navigation.ScreenPresenter;
import app.text.util.DateTimeFormats;

import c.c.a.a.w.l.inbox.repository.MessageRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.commons.config.NewsFeatureToggle;
import com.ralvadex.dm.lib.commons.model.CommonSearchItem;
import com.ralvadex.dm.lib.features.news.NewsRepository;
import com.ralvadex.dm.lib.features.news.model.News;
import com.ralvadex.dm.lib.features.news.model.NewsComment;
import com.ralvadex.dm.lib.features.news.model.NewsCommentText;
import com.ralvadex.dm.lib.features.news.ui.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Article screen of a news item: loads the article with its comments, and lets the user like it
 * and comment on it where the news feature allows that.
 */
public class ArticleViewModel extends ArticleModel {

    private News news;
    private int likesCount;

    public ArticleViewModel(BaseActivity activity, ScreenPresenter screenPresenter, AppConfig appConfig,
                            MessageRepository messageRepository, NewsRepository newsRepository) {
        super(activity, screenPresenter, appConfig, messageRepository, newsRepository);
        commentsAdapter.registerRenderer(new CommentAdapter(activity));
    }

    protected NewsFeatureToggle getNewsToggle() {
        return appConfig.getDealersFeatureToggle().getNewsToggle();
    }

    @Override
    protected void load(CommonSearchItem item) {
        registerDisposable(newsRepository.getNews(item.getId())
                .observeOn(mainThread())
                .subscribe(this::bindNews, this::showError));
    }

    protected void bindNews(News news) {
        this.news = news;
        title.set(news.getTitle());
        desc.set(news.getText());
        time.set(news.getDate() != null ? DateTimeFormats.formatMedium(news.getDate()) : null);
        label.set(news.getProviderName());
        labelAvailable.set(news.getProviderName() != null);
        like = news.isLikedByCurrentUser();
        likesCount = news.getLikesCount();
        // Comments are open only when both the article and the toggle allow them. Enabled on the
        // article but off in the toggle keeps them closed.
        commentAvailable.set(news.isCommentsEnabled() && getNewsToggle().isHasComments());
        showComments(news.comments);
    }

    protected void showComments(List<NewsComment> list) {
        // The list is copied, and null becomes an empty list, so the shown comments never share
        // the News object's list.
        comments.set(new ArrayList<>(list != null ? list : new ArrayList<>()));
    }

    @Override
    public boolean likeAvailable() {
        // False until bindNews has run, so likes stay unavailable while loading and after a failed
        // load.
        return news != null && getNewsToggle().hasLikes();
    }

    public int getLikesCount() {
        return likesCount;
    }

    /**
     * The like state changes on the screen once the server has accepted it.
     */
    @Override
    public void toggleLike() {
        if (news == null) {
            return;
        }
        // Example: liked with 5 likes, a successful unlike gives like false and a count of 4. On
        // failure both stay as they were and the error is shown.
        boolean newLike = !like;
        registerDisposable((newLike ? newsRepository.likeNews(news.getId()) : newsRepository.unlikeNews(news.getId()))
                .observeOn(mainThread())
                .subscribe(() -> {
                    like = newLike;
                    likesCount += newLike ? 1 : -1;
                    // notifyChange refreshes every binding of this view model, which covers isLike
                    // and getLikesCount since neither is an observable field.
                    notifyChange();
                }, this::showError));
    }

    @Override
    protected void sendComment(String text) {
        if (news == null || !commentAvailable.get()) {
            return;
        }
        // Posting and reloading run in sequence: the comments are fetched only after the post
        // completes. A failure in either step reaches showError.
        registerDisposable(newsRepository.addNewsComment(news.getId(), new NewsCommentText(text))
                .andThen(newsRepository.getNewsComments(news.getId()))
                .observeOn(mainThread())
                .subscribe(list -> {
                    // The input is cleared only after success, so a failed send keeps the text for
                    // another try.
                    comment.set(null);
                    showComments(list);
                }, this::showError));
    }
}
