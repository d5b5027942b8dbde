package com.ralvadex.dm.lib.features.news.repository;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.model.Special;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.news.model.News;
import com.ralvadex.dm.lib.features.news.model.NewsComment;
import com.ralvadex.dm.lib.features.news.model.NewsCommentText;
import com.ralvadex.dm.lib.features.news.model.Provider;
import com.ralvadex.dm.lib.features.news.model.SpecialEventType;
import com.ralvadex.dm.lib.features.news.model.VideoNewsSearchItem;

import e.a.b_2;
import e.a.t;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class NewsRepositoryImpl implements NewsService {

    private final MainApi api;

    public NewsRepositoryImpl(MainApi api) {
        this.api = api;
    }

    @Override
    public b_2 addNewsComment(String newsId, NewsCommentText text) {
        return api.addNewsComment(newsId, text).b(e.a.e0.b_2.b());
    }

    @Override
    public t<News> getNews(final String newsId) {
        // Comments are fetched only when the news item allows them; otherwise an empty list is
        // set, so news.comments is never left null on success.
        return api.getNews(newsId).b(e.a.e0.b_2.b()).a(news ->
                (news.isCommentsEnabled() ? api.getNewsComments(newsId)
                        .d(DmList::getResult)
                        : t.b(new ArrayList<NewsComment>()))
                        .c(comments -> news.comments = comments)
                        .d(comments -> news));
    }

    @Override
    public t<List<NewsComment>> getNewsComments(String newsId) {
        return api.getNewsComments(newsId).b(e.a.e0.b_2.b()).d(DmList::getResult);
    }

    @Override
    public t<VideoNewsSearchItem> getVideoNews(String videoId) {
        return api.getVideoNews(videoId).b(e.a.e0.b_2.b());
    }

    @Override
    public b_2 likeNews(String newsId) {
        // A 400 answer is swallowed and the call completes, so liking twice or unliking something
        // not liked does not show up as an error.
        return api.likeNews(newsId).a(this::isBadRequest).b(e.a.e0.b_2.b());
    }

    @Override
    public b_2 unlikeNews(String newsId) {
        return api.unlikeNews(newsId).a(this::isBadRequest).b(e.a.e0.b_2.b());
    }

    @Override
    public t<? extends Special> getSpecial(String lastId, boolean isUser, Boolean isProvider) {
        if (isUser) {
            return api.getUserSpecialRx(lastId, false).b(e.a.e0.b_2.b());
        } else {
            return api.getDealerSpecialRx(lastId, false, isProvider).b(e.a.e0.b_2.b());
        }
    }

    @Override
    public t<List<Provider>> getNewsProviders(String lastId) {
        // Unlike the other calls, the list is unwrapped before the scheduler step; the outcome is
        // the same.
        return api.getNewsProviders(lastId)
                .d(DmList::getResult)
                .b(e.a.e0.b_2.b());
    }

    @Override
    public b_2 postSpecialEvent(String raceId, final SpecialEventType type) {
        return api.postSpecialEvent(raceId, type.strValue).b(e.a.e0.b_2.b());
    }

    // An HTTP 400 answer lets the like/unlike request complete instead of failing.
    private boolean isBadRequest(Throwable throwable) {
        // Only HTTP errors carrying a response can match; network failures and other exceptions
        // still propagate.
        if (throwable instanceof HttpException) {
            retrofit2.l_2 errorResponse = ((HttpException) throwable).b();
            return errorResponse != null && errorResponse.b() == 400;
        } else {
            return false;
        }
    }
}
