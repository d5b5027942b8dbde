/*
 * Creates a NewsFilterActivity and runs NewsFilterActivityInjector on it against the given scope,
 * so viewModel is set before setupContent uses it. The scope is kept as passed. With both
 * annotation flags false, no instance is cached between calls.
 */
package com.ralvadex.dm.lib.features.news.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates NewsFilterActivity and fills its injected fields.
 */
public final class NewsFilterActivityFactory implements Factory<NewsFilterActivity> {
    private final MemberInjector<NewsFilterActivity> membersInjector = new NewsFilterActivityInjector();

    @Override
    public NewsFilterActivity createInstance(Scope scope) {
        scope = getTargetScope(scope);
        NewsFilterActivity activity = new NewsFilterActivity();
        membersInjector.inject(activity, scope);
        return activity;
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
