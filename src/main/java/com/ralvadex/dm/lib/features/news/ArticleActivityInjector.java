/*
 * Fills ArticleActivity's fields. ActivityInjector handles the BaseActivity part, then the
 * NewsNavigator and the ScreenPresenter are taken from the scope. onCreate hands the navigator to
 * setNavigator and uses the presenter to open the article.
 */
package com.ralvadex.dm.lib.features.news;

import app.navigation.ScreenPresenter;

import com.ralvadex.dm.lib.commons.activities.ActivityInjector;
import com.ralvadex.dm.lib.features.news.navigation.NewsNavigator;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Base activity injection first, then the news navigator and the presenter.
 */
public final class ArticleActivityInjector implements MemberInjector<ArticleActivity> {
    private final MemberInjector baseInjector = new ActivityInjector();

    @Override
    public void inject(ArticleActivity target, Scope scope) {
        baseInjector.inject(target, scope);
        target.navigator = scope.getInstance(NewsNavigator.class);
        target.presenter = scope.getInstance(ScreenPresenter.class);
    }
}
