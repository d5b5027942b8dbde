/*
 * Fills an ArticleFragment in two steps: the shared FragmentInjector runs first, then the
 * viewModel field is set from the scope.
 */
package com.ralvadex.dm.lib.features.news.inject;

import app.ui.base.FragmentInjector;

import com.ralvadex.dm.lib.features.news.feed.ArticleModel;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Base fragment injection first, then the article view model bound by the fragment's module.
 */
public final class ArticleFragmentMemberInjector implements MemberInjector<ArticleFragment> {
    private final MemberInjector baseInjector = new FragmentInjector();

    @Override
    public void inject(ArticleFragment target, Scope scope) {
        baseInjector.inject(target, scope);
        // The field is assigned directly, so ArticleFragment must keep viewModel visible to this
        // package.
        target.viewModel = scope.getInstance(ArticleModel.class);
    }
}
