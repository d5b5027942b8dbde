/*
 * Declares the news operations as RxJava types: comments, likes, videos, specials, providers and
 * special events. Nothing here fixes threading or error handling; those belong to implementations.
 */
package com.ralvadex.dm.lib.features.news.repository;

import com.ralvadex.dm.lib.commons.model.Special;
import com.ralvadex.dm.lib.features.news.model.News;
import com.ralvadex.dm.lib.features.news.model.NewsComment;
import com.ralvadex.dm.lib.features.news.model.NewsCommentText;
import com.ralvadex.dm.lib.features.news.model.Provider;
import com.ralvadex.dm.lib.features.news.model.SpecialEventType;
import com.ralvadex.dm.lib.features.news.model.VideoNewsSearchItem;

import io.reactivex.Completable;

import java.util.List;

/**
 * Single-value calls return io.reactivex.Single and fire-and-forget calls return Completable; none of the contracts say
 * which thread results arrive on.
 */
public interface NewsService {
    Completable postSpecialEvent(String newsId, final SpecialEventType type);

    io.reactivex.Single<List<Provider>> getNewsProviders(String listId);

    /**
     * isProvider is a boxed Boolean, so callers may pass null where the flag does not apply.
     */
    io.reactivex.Single<? extends Special> getSpecial(String lastId, final boolean isUser, final Boolean isProvider);

    Completable addNewsComment(String newsId, NewsCommentText text);


    /**
     * Yields a News object; whether its comments are loaded is left to the implementation.
     */
    io.reactivex.Single<News> getNews(String newsId);

    io.reactivex.Single<List<NewsComment>> getNewsComments(String newsId);

    io.reactivex.Single<VideoNewsSearchItem> getVideoNews(String videoId);


    Completable likeNews(String newsId);

    Completable unlikeNews(String newsId);
}
