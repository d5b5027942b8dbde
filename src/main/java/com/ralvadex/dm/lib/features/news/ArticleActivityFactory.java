/*
 * Builds an ArticleActivity and runs ArticleActivityInjector on it with the given scope, so the
 * navigator and presenter exist before onCreate. The scope is not redirected. Both annotation
 * flags are false, so every call creates a separate instance.
 */
package com.ralvadex.dm.lib.features.news;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Creates ArticleActivity and fills its injected fields.
 */
public final class ArticleActivityFactory implements Factory<ArticleActivity> {
    private final MemberInjector<ArticleActivity> membersInjector = new ArticleActivityInjector();

    @Override
    public ArticleActivity createInstance(Scope scope) {
        scope = getTargetScope(scope);
        ArticleActivity activity = new ArticleActivity();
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
