/*
 * Wraps MainApi calls for news, comments, videos, likes, specials, providers and special events.
 * Every returned stream subscribes on the RxJava io scheduler. List responses are unwrapped with
 * DmList::getResult. getNews chains a second request to attach comments, and the like/unlike calls
 * swallow HTTP 400 errors.
 */
package com.ralvadex.dm.lib.features.news.repository;

import com.ralvadex.dm.lib.commons.model.DmList;
import com.ralvadex.dm.lib.commons.model.Special;
import com.ralvadex.dm.lib.commons.network.api.MainApi;
import com.ralvadex.dm.lib.features.news.NewsRepository;
import com.ralvadex.dm.lib.features.news.model.News;
import com.ralvadex.dm.lib.features.news.model.NewsComment;
import com.ralvadex.dm.lib.features.news.model.NewsCommentText;
import com.ralvadex.dm.lib.features.news.model.Provider;
import com.ralvadex.dm.lib.features.news.model.SpecialEventType;
import com.ralvadex.dm.lib.features.news.model.VideoNewsSearchItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class NewsRepositoryImpl implements NewsRepository {

    private final MainApi api;

    public NewsRepositoryImpl(MainApi api) {
        this.api = api;
    }

    @Override
    public Completable addNewsComment(String newsId, NewsCommentText text) {
        return api.addNewsComment(newsId, text).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Single<News> getNews(final String newsId) {
        // Comments are fetched only when the news item has them enabled; otherwise an empty list
        // is used. The list is written into news.comments and the same object is emitted. If the
        // comment request fails, the whole Single fails. The inner request is subscribed on the
        // thread that delivered the news.
        return api.getNews(newsId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(news ->
                (news.isCommentsEnabled() ? api.getNewsComments(newsId)
                        .map(DmList::getResult)
                        : Single.just(new ArrayList<NewsComment>()))
                        .doOnSuccess(comments -> news.comments = comments)
                        .map(comments -> news));
    }

    @Override
    public Single<List<NewsComment>> getNewsComments(String newsId) {
        return api.getNewsComments(newsId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(DmList::getResult);
    }

    @Override
    public Single<VideoNewsSearchItem> getVideoNews(String videoId) {
        return api.getVideoNews(videoId).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Completable likeNews(String newsId) {
        // An HTTP 400 completes normally, so a repeated like does not surface as an error;
        // unlikeNews does the same.
        return api.likeNews(newsId).onErrorComplete(this::isBadRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Completable unlikeNews(String newsId) {
        return api.unlikeNews(newsId).onErrorComplete(this::isBadRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Single<? extends Special> getSpecial(String lastId, boolean isUser, Boolean isProvider) {
        // isUser picks the user or the dealer endpoint, and isProvider is passed only to the
        // dealer one. Both calls send false as the second argument.
        if (isUser) {
            return api.getUserSpecialRx(lastId, false).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        } else {
            return api.getDealerSpecialRx(lastId, false, isProvider).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        }
    }

    @Override
    public Single<List<Provider>> getNewsProviders(String lastId) {
        // subscribeOn placed after map still moves the whole request to the io scheduler.
        return api.getNewsProviders(lastId)
                .map(DmList::getResult)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Completable postSpecialEvent(String raceId, final SpecialEventType type) {
        // The enum's strValue is sent, not its name.
        return api.postSpecialEvent(raceId, type.strValue).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    // An HTTP 400 answer lets the like/unlike request complete instead of failing.
    private boolean isBadRequest(Throwable throwable) {
        // A missing response or any other status returns false, and so do non-HTTP errors, so the
        // error propagates.
        if (throwable instanceof HttpException) {
            retrofit2.Response errorResponse = ((HttpException) throwable).response();
            return errorResponse != null && errorResponse.code() == 400;
        } else {
            return false;
        }
    }
}
