/*
 * Builds a new SpecialArticleViewModel on each call from five dependencies resolved in the given
 * Toothpick scope. It then runs SearchResultsInjector on the instance to set the field the
 * constructor does not take. No scope annotation or singleton flag is reported, so no instance is
 * kept.
 */
package com.ralvadex.dm.lib.features.news.feed;

import app.navigation.ScreenPresenter;

import c.c.a.a.w.l.inbox.repository.MessageRepository;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;
import com.ralvadex.dm.lib.commons.config.AppConfig;
import com.ralvadex.dm.lib.features.news.NewsRepository;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory of SpecialArticleViewModel: a new view model per request, then its members.
 */
public final class SearchResultsFactory implements Factory<SpecialArticleViewModel> {
    /**
     * One injector per factory, reused for every instance it builds.
     */
    private final MemberInjector<SpecialArticleViewModel> membersInjector = new SearchResultsInjector();

    @Override
    public SpecialArticleViewModel createInstance(Scope scope) {
        scope = getTargetScope(scope);
        SpecialArticleViewModel model = new SpecialArticleViewModel(
                scope.getInstance(BaseActivity.class),
                scope.getInstance(ScreenPresenter.class),
                scope.getInstance(AppConfig.class),
                scope.getInstance(MessageRepository.class),
                scope.getInstance(NewsRepository.class));
        // Must run before the model is returned: intentFactory would otherwise stay null, and the
        // actions that open the dealer selection would throw.
        membersInjector.inject(model, scope);
        return model;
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
