/*
 * Builds a new ArticleViewModel on each call, resolving its activity, presenter, config and two
 * repositories from the given Toothpick scope. It reports no scope annotation and no singleton
 * flag, so no instance is kept.
 */
package com.ralvadex.dm.lib.features.news.feed;

import app.navigation.ScreenPresenter;

import c.c.a.a.w.l.inbox.repository.MessageRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.news.NewsRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory of ArticleViewModel, the article screen of a news item: a new view model per request.
 */
public final class NewsFeedFactory implements Factory<ArticleViewModel> {

    @Override
    public ArticleViewModel createInstance(Scope scope) {
        // The target scope is the scope passed in, so dependencies come from the requester's
        // scope.
        scope = getTargetScope(scope);
        return new ArticleViewModel(
                scope.getInstance(BaseActivity.class),
                scope.getInstance(ScreenPresenter.class),
                scope.getInstance(AppConfig.class),
                scope.getInstance(MessageRepository.class),
                scope.getInstance(NewsRepository.class));
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
