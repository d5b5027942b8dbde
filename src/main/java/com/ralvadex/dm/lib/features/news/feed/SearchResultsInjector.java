/*
 * Sets the intentFactory field of a SpecialArticleViewModel to ServiceLocator.newsFeature,
 * ignoring the scope; SearchResultsFactory calls it right after construction.
 */
package com.ralvadex.dm.lib.features.news.feed;

import app.navigation.ServiceLocator;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills the members SpecialArticleViewModel declares: the factory of the screens it opens, which
 * the service locator holds.
 */
public final class SearchResultsInjector implements MemberInjector<SpecialArticleViewModel> {

    @Override
    public void inject(SpecialArticleViewModel target, Scope scope) {
        target.intentFactory = ServiceLocator.newsFeature;
    }
}
