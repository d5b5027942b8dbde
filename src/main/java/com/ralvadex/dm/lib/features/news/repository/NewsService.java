package com.ralvadex.dm.lib.features.news.repository;

import com.ralvadex.dm.lib.commons.model.Special;
import com.ralvadex.dm.lib.features.news.model.News;
import com.ralvadex.dm.lib.features.news.model.NewsComment;
import com.ralvadex.dm.lib.features.news.model.NewsCommentText;
import com.ralvadex.dm.lib.features.news.model.Provider;
import com.ralvadex.dm.lib.features.news.model.SpecialEventType;
import com.ralvadex.dm.lib.features.news.model.VideoNewsSearchItem;

import e.a.b_2;
import e.a.t;

import java.util.List;

/**
 * Single-value calls return t and fire-and-forget calls return b_2; none of the contracts say
 * which thread results arrive on.
 */
public interface NewsService {
    b_2 postSpecialEvent(String newsId, final SpecialEventType type);

    t<List<Provider>> getNewsProviders(String listId);

    /**
     * isProvider is a boxed Boolean, so null is a valid value; it is only used when isUser is
     * false.
     */
    t<? extends Special> getSpecial(String lastId, final boolean isUser, final Boolean isProvider);

    b_2 addNewsComment(String newsId, NewsCommentText text);


    t<News> getNews(String newsId);

    t<List<NewsComment>> getNewsComments(String newsId);

    t<VideoNewsSearchItem> getVideoNews(String videoId);


    b_2 likeNews(String newsId);

    b_2 unlikeNews(String newsId);
}
