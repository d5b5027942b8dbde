/*
 * A Toothpick factory that builds a NewsNavigator from the BaseActivity found in the parent scope.
 * Both annotation checks return false, so no instance is cached in the scope.
 */
package com.ralvadex.dm.lib.features.news.navigation;

import com.ralvadex.dm.lib.commons.activities.BaseActivity;

import toothpick.Factory;

public final class NewsNavigatorFactory implements Factory<NewsNavigator> {

    @Override
    public NewsNavigator createInstance(toothpick.Scope parentScope) {
        // The target scope is the parent scope itself, so the activity must already be bound
        // there.
        toothpick.Scope scope = getTargetScope(parentScope);

        BaseActivity activity = scope.getInstance(BaseActivity.class);

        return new NewsNavigator(activity);
    }

    @Override
    public toothpick.Scope getTargetScope(toothpick.Scope parentScope) {
        return parentScope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
